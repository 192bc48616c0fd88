/*
 * Exposes the single Chip of the item_recommend_keyword_chip layout and inflates that layout with
 * either the default binding component or one the caller passes.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Base class for the item_recommend_keyword_chip layout: one Chip, no variables.
 */
public abstract class ChipBinding4 extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the same Chip instance serves for the whole life of
   * the binding.
   */
  @NonNull
  public final Chip chip;

  protected ChipBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  @NonNull
  public static ChipBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so both overloads inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipBinding4>inflateInternal(inflater, R.layout.item_recommend_keyword_chip, root, attachToRoot, component);
  }
}

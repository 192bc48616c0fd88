/*
 * Keeps one RecyclerView and two EditText references from item_filter_price, each set once in the
 * constructor. The binding declares no variable, so it sets no text or list content itself. The
 * two inflate overloads differ only in whether the default component is filled in.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for the item_filter_price layout: the preset price ranges and the min / max price inputs.
 */
public abstract class SearchFilterPriceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText maxPriceInput;

  /**
   * _localFieldCount goes to the base as the number of observable local fields the subclass
   * tracks.
   */
  protected SearchFilterPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterList, EditText minPriceInput, EditText maxPriceInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterList = filterList;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
  }

  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent(), which may be null, before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_filter_price through the base and returns the generated subclass.
    return ViewDataBinding.<SearchFilterPriceBinding>inflateInternal(inflater, R.layout.item_filter_price, root, attachToRoot, component);
  }
}

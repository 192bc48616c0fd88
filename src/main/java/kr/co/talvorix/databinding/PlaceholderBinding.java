/*
 * Wraps the placeholder layout and exposes its one view as placeholderView, with no bound data.
 * The three-argument inflate adds DataBindingUtil's default component and calls the four-argument
 * one, which inflates the layout through inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class PlaceholderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View placeholderView;

  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaceholderBinding>inflateInternal(inflater, R.layout.placeholder, root, attachToRoot, component);
  }
}

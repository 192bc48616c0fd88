/*
 * Gives typed access to the chip's title TextView and to the SelectTitleItem it shows, while a
 * subclass supplies the binding logic by implementing setViewModel. Callers inflate
 * item_filter_selected_item through either overload and then pass the item to setViewModel.
 * getViewModel only reads back whatever has been stored in mViewModel.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import filter.SelectTitleItem;

/**
 * Base class for the item_filter_selected_item layout: one removable chip of a chosen filter, bound to a
 * SelectTitleItem.
 */
public abstract class TitledItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected SelectTitleItem mViewModel;

  protected TitledItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * The public setter for mViewModel; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable SelectTitleItem viewModel);

  @Nullable
  public SelectTitleItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TitledItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves exactly like the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitledItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a freshly inflated item_filter_selected_item; attachToRoot decides
    // whether the view joins root.
    return ViewDataBinding.<TitledItemBaseBinding>inflateInternal(inflater, R.layout.item_filter_selected_item, root, attachToRoot, component);
  }
}

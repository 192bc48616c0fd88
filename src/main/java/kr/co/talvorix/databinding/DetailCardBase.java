/*
 * Exposes the discount rate, normal price and image views of the three_row_item_vh layout and
 * holds the SimpleItemData they display. setViewModel is left to a subclass, while getViewModel
 * only returns the stored field. Inflation uses inflateInternal with the default or a supplied
 * binding component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.SimpleItemData;
import kr.co.talvorix.R;

/**
 * Binding for one product card of the three-row list.
 */
public abstract class DetailCardBase extends ViewDataBinding {
  @NonNull
  public final TextView discountRateView;

  @NonNull
  public final TextView normalPriceView;

  @NonNull
  public final ImageView imageView;

  /**
   * Read by getViewModel and never written in this class, so it is null unless something else
   * assigns it.
   */
  protected SimpleItemData mViewModel;

  protected DetailCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountRateView,
      TextView normalPriceView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountRateView = discountRateView;
    this.normalPriceView = normalPriceView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable SimpleItemData viewModel);

  @Nullable
  public SimpleItemData getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailCardBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil.getDefaultComponent(), so both overloads inflate
    // three_row_item_vh.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCardBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCardBase>inflateInternal(inflater, R.layout.three_row_item_vh, root, attachToRoot, component);
  }
}

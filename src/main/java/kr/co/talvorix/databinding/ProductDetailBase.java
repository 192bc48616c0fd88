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
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.MediumProductItem;

/**
 * Binding for a medium product card: thumbnail, discount rate, normal price and remaining date.
 */
public abstract class ProductDetailBase extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView discountRateText;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final TextView remainDateText;

  protected MediumProductItem mItem;

  protected ProductDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail,
      TextView discountRateText,
      TextView normalPriceText,
      TextView remainDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.discountRateText = discountRateText;
    this.normalPriceText = normalPriceText;
    this.remainDateText = remainDateText;
  }

  public abstract void setItem(@Nullable MediumProductItem item);

  @Nullable
  public MediumProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static ProductDetailBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailBase>inflateInternal(inflater, R.layout.item_common_medium, root, attachToRoot, component);
  }
}

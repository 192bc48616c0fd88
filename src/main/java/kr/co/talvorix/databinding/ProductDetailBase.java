/*
 * Declares the view holder for the item_common_medium layout. It holds ten inflated views and the
 * MediumProductItem currently shown. setData is abstract, and setItem forwards to it. getItem and
 * getData both read the same field, so either name pair gives the same value. Instances are
 * created through the inflate overloads.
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
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.MediumProductItem;

/**
 * Binding for a medium product card: thumbnail, discount rate, normal price and remaining date.
 */
public abstract class ProductDetailBase extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sellPriceText;

  @NonNull
  public final TextView remainDateText;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final TextView discountRateText;

  @NonNull
  public final TextView discountBadge;

  @NonNull
  public final TextView overlayView;

  /**
   * Returned by both getItem and getData. It is null until assigned.
   */
  protected MediumProductItem data;

  protected ProductDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView badgeView, TextView brandText, TextView nameText,
      TextView sellPriceText, TextView remainDateText, TextView normalPriceText,
      TextView discountRateText, TextView discountBadge, TextView overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.badgeView = badgeView;
    this.brandText = brandText;
    this.nameText = nameText;
    this.sellPriceText = sellPriceText;
    this.remainDateText = remainDateText;
    this.normalPriceText = normalPriceText;
    this.discountRateText = discountRateText;
    this.discountBadge = discountBadge;
    this.overlayView = overlayView;
  }

  public abstract void setData(@Nullable MediumProductItem data);

  /**
   * An alias for setData, so callers using the item name reach the same subclass logic. Nothing is
   * stored here directly.
   */
  public void setItem(@Nullable MediumProductItem item) {
    setData(item);
  }

  @Nullable
  public MediumProductItem getItem() {
    return data;
  }

  @NonNull
  public static ProductDetailBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters, and the returned root is
    // not yet attached.
    return ViewDataBinding.<ProductDetailBase>inflateInternal(inflater, R.layout.item_common_medium, root, attachToRoot, component);
  }

    /**
     * Reads the same field as getItem, so the two getters cannot disagree.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.MediumProductItem getData() {
        return data;
    }
}

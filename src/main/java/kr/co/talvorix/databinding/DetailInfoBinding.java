/*
 * Gives typed access to the nine views of the item_hot_deal_view layout, including separate text
 * views for price, original price, discount and badge, and keeps one bindable HotDealProductItem.
 * A caller inflates the layout with inflate and then passes an item to setDetail. That setter is
 * abstract, so the subclass maps the item onto these views.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.HotDealProductItem;

public abstract class DetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView badgeText;

  /**
   * Protected and without a getter in this class, so only subclasses and code in this package read
   * it directly; it is null until a subclass assigns it.
   */
  @Bindable
  protected HotDealProductItem detail;

  protected DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameLayout, ImageView imageView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView originalPriceText, TextView discountText,
      TextView badgeText) {
    // Every one of the nine views is a constructor argument marked NonNull, so a subclass passes
    // each one already cast to its type.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.badgeText = badgeText;
  }

  public abstract void setDetail(@Nullable HotDealProductItem detail);

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; to use a specific DataBindingComponent, pass it
    // through the four-argument form instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBinding>inflateInternal(inflater, R.layout.item_hot_deal_view, root, attachToRoot, component);
  }
}

/*
 * Declares the view holder for the item_hot_deal_view_big layout. It keeps five inflated views,
 * one of them typed only as View, along with the HotDealBigProductItem last stored. A subclass
 * implements setModel, and getModel returns the field. The two inflate overloads create instances
 * with either the default component or one given by the caller.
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
import kr.co.talvorix.data.module.HotDealBigProductItem;

/**
 * Binding for the big hot-deal product card.
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers needing a more specific API must cast it themselves.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView timeText;

  /**
   * Null until a model is stored. getModel returns it unchanged.
   */
  protected HotDealBigProductItem mModel;

  protected ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container,
      TextView discountText,
      TextView originalPriceText,
      ImageView tagImage,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.tagImage = tagImage;
    this.timeText = timeText;
  }

  public abstract void setModel(@Nullable HotDealBigProductItem model);

  @Nullable
  public HotDealBigProductItem getModel() {
    return mModel;
  }

  @NonNull
  public static ProductItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root must be added to a parent by the caller.
    return ViewDataBinding.<ProductItemBaseBinding>inflateInternal(inflater, R.layout.item_hot_deal_view_big, root, attachToRoot, component);
  }
}

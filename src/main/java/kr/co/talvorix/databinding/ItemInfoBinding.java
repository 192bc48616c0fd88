/*
 * Abstract binding for brand_pick_v2_page_item_vh: a container, title, thumbnail, price and count
 * views, plus one bindable BrandPickV2Item. The inflate overloads create it, and setItem is
 * implemented by a subclass. getItem returns the field as it was last assigned.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.BrandPickV2Item;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * Null until assigned. getItem exposes it unchanged, so a read before any assignment returns
   * null.
   */
  @Bindable
  protected BrandPickV2Item item;

  protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleView, ImageView thumbnail, TextView priceView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.priceView = priceView;
    this.countView = countView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a caller that wants binding adapters routed through its
    // own component passes it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, R.layout.brand_pick_v2_page_item_vh, root, attachToRoot, component);
  }

  public abstract void setItem(@Nullable BrandPickV2Item item);

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.BrandPickV2Item getItem() {
        return item;
    }
}

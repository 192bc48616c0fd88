/*
 * Binds the srp_brand_banner layout (a FrameLayout container, two ImageViews and three TextViews)
 * to one SrpBrandBannerModel. Instances come from inflate or inflateWithComponent. The model is
 * passed in with setItem and rendered by the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SrpBrandBannerModel;

public abstract class CouponCardBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout container;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public final ImageView badgeIcon;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final TextView subtitle;
  
  @NonNull
  public final TextView price;
  
  /**
   * The model last handed to setItem. It is null until set, and also after setItem(null).
   */
  @Bindable
  protected SrpBrandBannerModel mItem;
  
  /**
   * Stores the six view references in the order given; the views are looked up before this
   * constructor runs.
   */
  protected CouponCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, ImageView badgeIcon, TextView title,
      TextView subtitle, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.badgeIcon = badgeIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
  }
  
  public abstract void setItem(@Nullable SrpBrandBannerModel item);
  
  /**
   * Shortcut that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; then no layout params come from a parent and attachToRoot has no effect.
   */
  @NonNull
  public static CouponCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.srp_brand_banner, root, attachToRoot, component);
    }
  }

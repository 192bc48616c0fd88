/*
 * Binds a BrandPickV2Brand and a one-argument Kotlin click callback onto a brand thumbnail item. A
 * concrete subclass implements the two setters and decides how the brand and callback reach the
 * views. Instances come from inflate, whose short form forwards with DataBindingUtil's default
 * component. The getters return the stored fields directly, and both are null until set.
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

import kotlin.jvm.functions.Function1;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.BrandPickV2Brand;

/**
 * Binds a BrandPickV2Brand and a click callback onto R.layout.brand_pick_v2_thumbnail_vh.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * Brand held for the subclass's bindings. Starts as null.
   */
  @Bindable
  protected BrandPickV2Brand mBrand;

  /**
   * Raw Function1 with no type arguments, so its parameter and return types are not checked at
   * compile time.
   */
  @Bindable
  protected Function1 mOnItemClick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  /**
   * Accepts null, which lets a recycled item be cleared.
   */
  public abstract void setBrand(@Nullable BrandPickV2Brand brand);

  /**
   * The callback may be null, which leaves whatever behaviour the subclass binds for a missing
   * handler.
   */
  public abstract void setOnItemClick(@Nullable Function1 onItemClick);

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.brand_pick_v2_thumbnail_vh. A null root leaves the layout params unresolved.
   */
  @NonNull
  @Deprecated
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.brand_pick_v2_thumbnail_vh, root, attachToRoot, component);
  }

    /**
     * Returns the field without triggering a rebind.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.BrandPickV2Brand getBrand() {
        return mBrand;
    }

    /**
     * Returns the stored callback as the raw Function1 type.
     */
    @androidx.annotation.Nullable
    public kotlin.jvm.functions.Function1 getOnItemClick() {
        return mOnItemClick;
    }
}

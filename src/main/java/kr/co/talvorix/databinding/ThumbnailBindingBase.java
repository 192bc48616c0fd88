/*
 * Holds the four views of the time_sale_item_v2_vh layout and the TimeSaleItemV2Data shown in
 * them. The setter is left to a subclass, which also schedules the rebind. Callers get an instance
 * through inflate, which inflates the layout and returns the binding built for it.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.TimeSaleItemV2Data;
import kr.co.talvorix.R;

/**
 * Binding for one time sale V2 item.
 */
public abstract class ThumbnailBindingBase extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final View discountView;

  @NonNull
  public final View primaryFadeView;

  @NonNull
  public final View secondaryFadeView;

  /**
   * Written only by a subclass's setThumbnailData; getThumbnailData returns whatever was last set,
   * including null.
   */
  protected TimeSaleItemV2Data mThumbnailData;

  protected ThumbnailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View clickArea,
      View discountView,
      View primaryFadeView,
      View secondaryFadeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.discountView = discountView;
    this.primaryFadeView = primaryFadeView;
    this.secondaryFadeView = secondaryFadeView;
  }

  public abstract void setThumbnailData(@Nullable TimeSaleItemV2Data thumbnailData);

  @Nullable
  public TimeSaleItemV2Data getThumbnailData() {
    return mThumbnailData;
  }

  @NonNull
  public static ThumbnailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers that need no custom component skip that argument; both overloads return the
    // same binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThumbnailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns its
    // binding, cast to this type.
    return ViewDataBinding.<ThumbnailBindingBase>inflateInternal(inflater, R.layout.time_sale_item_v2_vh, root, attachToRoot, component);
  }
}

/*
 * Declares the view holder for the time_deal_item_vh layout. It keeps four text views, a progress
 * container typed as View, and the TimeDealItemData being shown. setItem is left to a subclass,
 * and getItem returns the stored item. Instances are created by the two inflate overloads.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.TimeDealItemData;
import kr.co.talvorix.R;

/**
 * Binding for one time deal item.
 */
public abstract class ProgressDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView discountPercentageTv;

  @NonNull
  public final TextView discountRateTv;

  @NonNull
  public final TextView originPriceTv;

  /**
   * Typed only as View, so any layout-specific method needs a cast by the caller.
   */
  @NonNull
  public final View progressRl;

  @NonNull
  public final TextView timerTv;

  /**
   * Null until assigned. getItem returns it without change.
   */
  protected TimeDealItemData mItem;

  protected ProgressDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountPercentageTv,
      TextView discountRateTv,
      TextView originPriceTv,
      View progressRl,
      TextView timerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercentageTv = discountPercentageTv;
    this.discountRateTv = discountRateTv;
    this.originPriceTv = originPriceTv;
    this.progressRl = progressRl;
    this.timerTv = timerTv;
  }

  /**
   * The concrete subclass stores the item and updates the views.
   */
  public abstract void setItem(@Nullable TimeDealItemData item);

  @Nullable
  public TimeDealItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ProgressDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root view is returned unattached, and its parent only supplies
    // layout parameters.
    return ViewDataBinding.<ProgressDetailBindingBase>inflateInternal(inflater, R.layout.time_deal_item_vh, root, attachToRoot, component);
  }
}

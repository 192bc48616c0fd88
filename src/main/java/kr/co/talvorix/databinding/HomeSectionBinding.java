/*
 * Holds the nine views of the brand_pick_v2_page_vh layout, including a plain RecyclerView and a
 * NestedScrollableHostRecyclerView, together with one bindable BrandPickV2Brand. Instances come
 * from the inflate pair, whose four-argument form calls inflateInternal. setItem is left to a
 * subclass, and getItem returns whatever that subclass last stored. No adapter or layout manager
 * is set on either list here, so the caller configures both after inflation.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView;
import kr.co.talvorix.data.module.BrandPickV2Brand;

public abstract class HomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHostRecyclerView nestedRecyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected so that a subclass's setItem can assign it; it stays null until then.
   */
  @Bindable
  protected BrandPickV2Brand item;

  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, View divider, ImageView badgeImage, TextView titleText,
      ConstraintLayout container, RecyclerView recyclerView,
      NestedScrollableHostRecyclerView nestedRecyclerView, ImageView iconImage,
      TextView subtitleText) {
    // Records the root and the observed-field count in ViewDataBinding before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.divider = divider;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.nestedRecyclerView = nestedRecyclerView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable BrandPickV2Brand item);

  @NonNull
  public static HomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for brand_pick_v2_page_vh typed as this abstract class, so callers work
    // only through the fields and setItem declared here.
    return ViewDataBinding.<HomeSectionBinding>inflateInternal(inflater, R.layout.brand_pick_v2_page_vh, root, attachToRoot, component);
  }

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.BrandPickV2Brand getItem() {
        return item;
    }
}

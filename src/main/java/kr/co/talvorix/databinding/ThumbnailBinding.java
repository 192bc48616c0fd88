/*
 * Holds a thumbnail layout's views: title, count, root and three image views. There are no
 * bindable variables, so callers fill every view. Instances come from inflate, whose short form
 * forwards with DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * All six fields are final and non-null, tied to one inflated layout.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView countText;

  /**
   * Three of the parameters are ImageViews (thumbnail, badge, overlay), so swapping them would
   * compile but bind the wrong views.
   */
  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView thumbnailView, ImageView badgeView, ImageView overlayView,
      ConstraintLayout rootLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnailView = thumbnailView;
    this.badgeView = badgeView;
    this.overlayView = overlayView;
    this.rootLayout = rootLayout;
    this.countText = countText;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the thumbnail layout with the given root and attach flag, and returns the binding
    // registered for it.
    return ViewDataBinding.<ThumbnailBinding>inflateInternal(inflater, R.layout.thumbnail, root, attachToRoot, component);
  }
}

/*
 * Holds the root, image and overlay view of a search-result image item, with no bindable
 * variables, so image loading and overlay visibility are up to callers. Instances come from
 * inflate, whose short form forwards with DataBindingUtil's default component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Views of R.layout.srp_item_image_vh: a root, an image and a plain View drawn as an overlay.
 */
public abstract class ImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  /**
   * The overlay is typed as a plain View, so only generic properties such as visibility, alpha and
   * background apply to it.
   */
  protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.overlayView = overlayView;
  }

  /**
   * Forwards with the process-wide default component, which may be null.
   */
  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.srp_item_image_vh. A null root leaves the layout params unresolved.
   */
  @NonNull
  @Deprecated
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for the search-result image item layout, with root and attach flag passed
    // straight through.
    return ViewDataBinding.<ImageOverlayBinding>inflateInternal(inflater, R.layout.srp_item_image_vh, root, attachToRoot, component);
  }
}

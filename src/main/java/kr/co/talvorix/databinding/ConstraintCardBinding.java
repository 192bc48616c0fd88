/*
 * Wraps the card views of a simple item layout together with a bindable SimpleItemData. A concrete
 * subclass implements setItem and decides how the item reaches the views. Instances come from
 * inflate, whose short form forwards to the component-taking form with DataBindingUtil's default
 * component. All view fields are final and fixed at construction, so a binding stays tied to one
 * inflated view tree for its whole life.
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
import app.module.data.SimpleItemData;

/**
 * Views of R.layout.simple_item_vh plus a bindable SimpleItemData. Subclasses bind the item in
 * setItem.
 */
public abstract class ConstraintCardBinding extends ViewDataBinding {
  /**
   * Holds the item that setItem is given. It is null until the first call, and passing null is
   * allowed.
   */
  @Bindable
  protected SimpleItemData mItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  /**
   * Views arrive already resolved from the layout. The order of parameters must match the order in
   * which a subclass passes them, since several share a type and a swap would still compile.
   */
  protected ConstraintCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, View overlayView, TextView titleText,
      TextView subtitleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setItem(@Nullable SimpleItemData item);

  /**
   * Forwards with DataBindingUtil's default component. When attachToRoot is false, the view is
   * returned detached, as a RecyclerView adapter needs.
   */
  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.simple_item_vh. A null root leaves layout params unresolved.
   */
  @NonNull
  @Deprecated
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id alone selects which binding inflateInternal builds, so the layout must be one
    // that data binding knows.
    return ViewDataBinding.<ConstraintCardBinding>inflateInternal(inflater, R.layout.simple_item_vh, root, attachToRoot, component);
  }
}

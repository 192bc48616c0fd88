/*
 * Exposes the views of the review_content_vh layout as final fields and keeps one ReviewItemData
 * in mItem. The constructor fills the fields once from the views a subclass has located. Callers
 * get an instance from either inflate overload and then call setItem, which this class leaves
 * abstract for the subclass. getItem only reads back what was last stored.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.ReviewItemData;
import kr.co.talvorix.R;

/**
 * Binding for one review card: five star icons, the image, brand and text.
 */
public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView brandView;

  @NonNull
  public final AppCompatTextView descView;

  @Bindable
  protected ReviewItemData mItem;

  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, ImageView image, AppCompatTextView brandView, AppCompatTextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.image = image;
    this.brandView = brandView;
    this.descView = descView;
  }

  /**
   * Left abstract so the subclass can store the item and schedule a rebind. Null is accepted, per
   * the annotation.
   */
  public abstract void setItem(@Nullable ReviewItemData item);

  @Nullable
  public ReviewItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, possibly null, on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates review_content_vh through the base, which returns the concrete subclass typed as
    // ReviewItemBinding.
    return ViewDataBinding.<ReviewItemBinding>inflateInternal(inflater, R.layout.review_content_vh, root, attachToRoot, component);
  }
}

/*
 * Declares the view holder for the review_content_v2_vh layout. It keeps final references to ten
 * inflated views and the current ReviewItemDataV2, and a concrete subclass supplies setItem.
 * Callers get an instance in one of two ways: by inflating the layout through one of the inflate
 * overloads, or by wrapping an already inflated view with bind. Both routes go through
 * ViewDataBinding, which creates the concrete subclass. After that, callers pass an item to
 * setItem and read it back with getItem.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.ReviewItemDataV2;
import kr.co.talvorix.R;

/**
 * One review card: five rating stars, the review image, brand and text.
 */
public abstract class PriceInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView reviewImage;

  @NonNull
  public final ConstraintLayout reviewContentLayout;

  @NonNull
  public final ConstraintLayout reviewHeaderLayout;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView descText;

  @Bindable
  protected ReviewItemDataV2 mItem;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed local
   * fields from it. The view arguments arrive already found in the inflated layout.
   */
  protected PriceInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView star1,
      ImageView star2,
      ImageView star3,
      ImageView star4,
      ImageView star5,
      ImageView reviewImage,
      ConstraintLayout reviewContentLayout,
      ConstraintLayout reviewHeaderLayout,
      AppCompatTextView brandText,
      AppCompatTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.reviewImage = reviewImage;
    this.reviewContentLayout = reviewContentLayout;
    this.reviewHeaderLayout = reviewHeaderLayout;
    this.brandText = brandText;
    this.descText = descText;
  }

  /**
   * Left to the concrete subclass, which decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable ReviewItemDataV2 item);

  @Nullable
  public ReviewItemDataV2 getItem() {
    return mItem;
  }

  @NonNull
  public static PriceInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, which is null if none has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PriceInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<PriceInfoBindingBase>inflateInternal(inflater, R.layout.review_content_v2_vh, root, attachToRoot, component);
  }

  @NonNull
  public static PriceInfoBindingBase bind(@NonNull View view) {
    // The cast assumes the view was inflated from review_content_v2_vh. That layout id is passed
    // so the matching binding class is chosen.
    return (PriceInfoBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.review_content_v2_vh);
  }
}

/*
 * Holds typed references to the views of the up_next_item_vh layout for one card item and inflates
 * that layout through the data-binding library. The generated subclass finds each view and passes
 * it to the constructor, which stores it in a final field so callers can use the views without
 * lookups. Both inflate overloads end in inflateInternal: the short one supplies DataBindingUtil's
 * default component, and the long one takes a caller-chosen component. setViewModel is abstract,
 * so the subclass decides how an UpNextItemData is applied to the views.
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

import com.google.android.material.card.MaterialCardView;

import kr.co.talvorix.R;

import app.module.data.UpNextItemData;

public abstract class CardItemBinding3 extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView tagText;

  /**
   * Protected so the subclass can read the item it binds; it stays null until a value is set.
   */
  protected UpNextItemData mViewModel;

  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout constraintLayout, View separatorView,
      ImageView iconImage, ImageView badgeImage, TextView titleText, TextView subtitleText,
      TextView priceText, TextView originalPriceText, TextView discountText, TextView ratingText,
      TextView reviewCountText, TextView tagText) {
    // _localFieldCount passes through to ViewDataBinding, which uses it to size its table of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.separatorView = separatorView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.tagText = tagText;
  }

  /**
   * Takes null, so a caller can clear the item; what the views then show depends on the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable UpNextItemData viewModel);

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as the process-wide default, which is null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<CardItemBinding3>inflateInternal(inflater, R.layout.up_next_item_vh, root, attachToRoot, component);
  }
}

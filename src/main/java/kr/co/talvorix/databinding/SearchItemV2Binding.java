/*
 * Abstract data-binding base for the search_item_v2 result card. The constructor sets twenty final
 * view references once, and the two static inflate methods build the concrete binding from
 * R.layout.search_item_v2. It declares no variable setters, so callers fill the card by working on
 * these view fields directly.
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
import androidx.viewpager2.widget.ViewPager2;
import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout;
import kr.co.talvorix.common.ui.indicator.DotIndicator;

/**
 * Binding for search_item_v2: a search result card with an image pager, wish button, prices, badges and chips.
 */
public abstract class SearchItemV2Binding extends ViewDataBinding {
  @NonNull
  public final View itemLayout;

  /**
   * The image pager and the dot indicator below it are separate views. Whoever fills the card has
   * to keep the indicator's position in step with the pager.
   */
  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final DotIndicator indicator;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ArkAnimationImageView wishButton;

  @NonNull
  public final View wishClickArea;

  @NonNull
  public final View lowestPriceView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountRateText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final View frameView;

  @NonNull
  public final View trackingView;

  /**
   * The badge and chip containers are FlowLayouts, so a caller adds child views to them at run
   * time. Their parent views, such as badgeLayout, are exposed separately, so a whole row can be
   * hidden.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final View badgeLayout;

  @NonNull
  public final FlowLayout chipContainer;

  @NonNull
  public final View likeLayout;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final View reviewLayout;

  @NonNull
  public final TextView reviewScoreText;

  protected SearchItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLayout,
      ViewPager2 imagePager,
      DotIndicator indicator,
      TextView brandText,
      TextView nameText,
      ArkAnimationImageView wishButton,
      View wishClickArea,
      View lowestPriceView,
      TextView priceText,
      TextView discountRateText,
      TextView originalPriceText,
      View frameView,
      View trackingView,
      FlowLayout badgeContainer,
      View badgeLayout,
      FlowLayout chipContainer,
      View likeLayout,
      TextView likeCountText,
      View reviewLayout,
      TextView reviewScoreText) {
    // The superclass receives the binding component, the root view and the count of local fields
    // that the concrete binding declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.imagePager = imagePager;
    this.indicator = indicator;
    this.brandText = brandText;
    this.nameText = nameText;
    this.wishButton = wishButton;
    this.wishClickArea = wishClickArea;
    this.lowestPriceView = lowestPriceView;
    this.priceText = priceText;
    this.discountRateText = discountRateText;
    this.originalPriceText = originalPriceText;
    this.frameView = frameView;
    this.trackingView = trackingView;
    this.badgeContainer = badgeContainer;
    this.badgeLayout = badgeLayout;
    this.chipContainer = chipContainer;
    this.likeLayout = likeLayout;
    this.likeCountText = likeCountText;
    this.reviewLayout = reviewLayout;
    this.reviewScoreText = reviewScoreText;
  }

  /**
   * Uses DataBindingUtil's default component, the same as the other inflate helpers.
   */
  @NonNull
  public static SearchItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root's layout parameters apply, but the
    // card is not added to the root. A RecyclerView adapter needs exactly this, because the list
    // attaches the row itself.
    return ViewDataBinding.<SearchItemV2Binding>inflateInternal(inflater, R.layout.search_item_v2, root, attachToRoot, component);
  }
}

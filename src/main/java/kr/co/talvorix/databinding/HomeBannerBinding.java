/*
 * Holds the views of a home banner layout: text and tag rows, a ViewPager2 with a dot indicator
 * and a counter, an animated image, a badge and a footer action. There are no bindable variables
 * or setters, so all content and behaviour must be set on these fields by the code that inflates
 * the binding. Instances come from inflate, whose short form forwards with DataBindingUtil's
 * default component. Most text views sit inside their own ConstraintLayout, so showing or hiding a
 * row is done on its layout field rather than on the text itself.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout;
import kr.co.talvorix.common.ui.indicator.DotIndicator;

/**
 * Every field is final, non-null and set once in the constructor, so a binding stays tied to a
 * single inflated banner.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Flow container from the app's widget library. It is separate from tagFlowLayout, which holds
   * the two tag texts.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  /**
   * Nothing in this class connects the indicator to pager. Callers must pass it page changes
   * themselves.
   */
  @NonNull
  public final DotIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Animated image view from the app's widget library, wrapped by animationLayout so the whole
   * block can be toggled as one.
   */
  @NonNull
  public final ArkAnimationImageView animationView;

  @NonNull
  public final ConstraintLayout animationLayout;

  /**
   * AppCompatTextView rather than a plain TextView, so it supports the compat text features such
   * as auto-sizing.
   */
  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Holds tagOneText and tagTwoText. The row has exactly these two tag fields, so any further tags
   * would need views added at runtime.
   */
  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final TextView tagOneText;

  @NonNull
  public final TextView tagTwoText;

  /**
   * Adapter, page callbacks and updates to counterText are all left to callers, since this class
   * sets none of them.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Shown inside counterLayout. The text, for example a page position such as 2/5, is written by
   * callers.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final ImageView overlayImageView;

  /**
   * There are twenty-seven view parameters in a fixed order. Many share a type (ConstraintLayout,
   * TextView, ImageView), so a misordered call still compiles and would bind the wrong views.
   */
  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FlowLayout flowLayout, TextView titleText,
      ConstraintLayout titleLayout, TextView subtitleText, ConstraintLayout subtitleLayout,
      DotIndicator indicator, ConstraintLayout indicatorLayout, ImageView imageView,
      ArkAnimationImageView animationView, ConstraintLayout animationLayout,
      AppCompatTextView badgeText, ConstraintLayout badgeLayout, ConstraintLayout contentLayout,
      TextView headerText, TextView descriptionText, ConstraintLayout footerLayout,
      TextView actionText, ConstraintLayout actionLayout, ImageView logoImageView,
      FlowLayout tagFlowLayout, TextView tagOneText, TextView tagTwoText, ViewPager2 pager,
      TextView counterText, ConstraintLayout counterLayout, ImageView overlayImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.subtitleText = subtitleText;
    this.subtitleLayout = subtitleLayout;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.imageView = imageView;
    this.animationView = animationView;
    this.animationLayout = animationLayout;
    this.badgeText = badgeText;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.logoImageView = logoImageView;
    this.tagFlowLayout = tagFlowLayout;
    this.tagOneText = tagOneText;
    this.tagTwoText = tagTwoText;
    this.pager = pager;
    this.counterText = counterText;
    this.counterLayout = counterLayout;
    this.overlayImageView = overlayImageView;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null, to the full form below.
   */
  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for the home banner layout, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeBannerBinding>inflateInternal(inflater, R.layout.home_banner, root, attachToRoot, component);
  }
}

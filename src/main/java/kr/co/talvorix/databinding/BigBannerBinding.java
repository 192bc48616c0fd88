/*
 * Holds typed references to the six views of the item_banner layout, among them a ViewPager2 and a
 * ConstraintLayout container, plus one bindable BigBannerData value. Inflation goes through the
 * static inflate pair into inflateInternal. setBanner is abstract, so the subclass decides how the
 * banner's data reaches the views.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.v2.BigBannerData;

public abstract class BigBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * Read back through getBanner, and null until the subclass's setBanner stores a value.
   */
  @Bindable
  protected BigBannerData banner;

  protected BigBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, TextView titleText, TextView subtitleText, TextView pageText,
      ConstraintLayout container, ViewPager2 bannerPager) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // watch; the view arguments arrive already cast to their types.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pageText = pageText;
    this.container = container;
    this.bannerPager = bannerPager;
  }

  public abstract void setBanner(@Nullable BigBannerData banner);

  @NonNull
  public static BigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only lends its layout parameters.
    return ViewDataBinding.<BigBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.v2.BigBannerData getBanner() {
        return banner;
    }
}

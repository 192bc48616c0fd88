/*
 * Exposes the views of the big banner V4 row: a pager, a container, title and subtitle texts, a
 * tooltip sub text and an arrow image. It also keeps the BigBannerV4Data the row shows. A concrete
 * subclass implements setBannerData, and getBannerData reads the stored value back. The two
 * inflate overloads create the big_banner_v4_vh layout and its binding in one call.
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
import androidx.viewpager2.widget.ViewPager2;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.v2.BigBannerV4Data;

/**
 * Binding for the big banner V4: the pager and its tooltip area.
 */
public abstract class BigBannerBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tooltipSubText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setBannerData assigns it; getBannerData returns it unchanged.
   */
  protected BigBannerV4Data mBannerData;

  protected BigBannerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage,
      TextView titleText,
      TextView subtitleText,
      TextView tooltipSubText,
      ConstraintLayout container,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tooltipSubText = tooltipSubText;
    this.container = container;
    this.viewPager = viewPager;
  }

  /**
   * Left to the concrete subclass, which decides how the data reaches the pager and texts.
   */
  public abstract void setBannerData(@Nullable BigBannerV4Data bannerData);

  @Nullable
  public BigBannerV4Data getBannerData() {
    return mBannerData;
  }

  @NonNull
  public static BigBannerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so this matches the four-argument overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BigBannerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is returned as this abstract type whatever concrete class the layout id selects.
    return ViewDataBinding.<BigBannerBinding3>inflateInternal(inflater, R.layout.big_banner_v4_vh, root, attachToRoot, component);
  }
}

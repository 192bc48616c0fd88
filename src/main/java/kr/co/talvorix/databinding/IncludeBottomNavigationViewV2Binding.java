package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_bottom_navigation_view_v2: the views of the recent-product badge on the last
 * tab. The tabs themselves are found by id (GnbController).
 */
public abstract class IncludeBottomNavigationViewV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView historyImageView;

  @NonNull
  public final android.widget.FrameLayout productLayout;

  @NonNull
  public final android.widget.ImageView productImageView;

  protected IncludeBottomNavigationViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView historyImageView
      , android.widget.FrameLayout productLayout
      , android.widget.ImageView productImageView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyImageView = historyImageView;
    this.productLayout = productLayout;
    this.productImageView = productImageView;
  }
}

/*
 * Keeps typed references to the loading animation, round-clipped container, icon and title of the
 * menu_content_vh layout, together with the MenuModuleItem shown in them. A concrete subclass
 * implements setViewModel, and getViewModel returns whatever sits in mViewModel. The inflate
 * overloads create the view tree and its binding in one call.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.MenuModuleItem;
import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.view.custom.RoundClippingLayout;

/**
 * Binding for one menu module entry.
 */
public abstract class AbstractBannerBinding extends ViewDataBinding {
  @NonNull
  public final ArkAnimationImageView loadingImage;

  @NonNull
  public final RoundClippingLayout clipLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  protected MenuModuleItem mViewModel;

  protected AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArkAnimationImageView loadingImage,
      RoundClippingLayout clipLayout,
      ImageView icon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.clipLayout = clipLayout;
    this.icon = icon;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MenuModuleItem viewModel);

  @Nullable
  public MenuModuleItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AbstractBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so omitting it gives the same result as passing that
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class inflateInternal builds; the result is
    // handed back as this abstract type.
    return ViewDataBinding.<AbstractBannerBinding>inflateInternal(inflater, R.layout.menu_content_vh, root, attachToRoot, component);
  }
}

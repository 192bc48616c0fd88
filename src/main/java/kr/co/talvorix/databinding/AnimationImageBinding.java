/*
 * Exposes the views of the drawer_menu_content_vh layout (an ArkAnimationImageView, an icon
 * ImageView and a title TextView) together with one bindable DrawerMenuModuleItem. Callers get an
 * instance from either inflate overload, and both of them end in inflateInternal. They then hand
 * an item to setContent, which is abstract, so a subclass decides how the item's values reach
 * these views.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import app.module.data.DrawerMenuModuleItem;

public abstract class AnimationImageBinding extends ViewDataBinding {
  @NonNull
  public final ArkAnimationImageView animationImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a subclass assigns it, and it is protected so that the subclass's setContent
   * can store the item it receives.
   */
  @Bindable
  protected DrawerMenuModuleItem content;

  protected AnimationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArkAnimationImageView animationImage, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImage = animationImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setContent(@Nullable DrawerMenuModuleItem content);

  @NonNull
  public static AnimationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this shorter overload behaves exactly like
    // the four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnimationImageBinding>inflateInternal(inflater, R.layout.drawer_menu_content_vh, root, attachToRoot, component);
  }

    @androidx.annotation.Nullable
    public app.module.data.DrawerMenuModuleItem getContent() {
        return content;
    }
}

/*
 * Wraps three views of menu_module_item_v2_vh: a ConstraintLayout, an ImageView and a
 * RoundClippingLayout. It also holds the MenuModuleItemV2Data most recently supplied through
 * setImage, which is left abstract for a subclass. getImage reads mImage back, and instances come
 * from the two inflate overloads.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.MenuModuleItemV2Data;
import kr.co.talvorix.R;
import kr.co.talvorix.view.custom.RoundClippingLayout;

/**
 * Binding for one menu module V2 banner.
 */
public abstract class RoundImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RoundClippingLayout clipLayout;

  protected MenuModuleItemV2Data mImage;

  protected RoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView thumbImage,
      RoundClippingLayout clipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbImage = thumbImage;
    this.clipLayout = clipLayout;
  }

  /**
   * A null image is allowed. Storing it in mImage is the subclass's job, since only getImage is
   * shown here.
   */
  public abstract void setImage(@Nullable MenuModuleItemV2Data image);

  @Nullable
  public MenuModuleItemV2Data getImage() {
    return mImage;
  }

  @NonNull
  public static RoundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null when none was set, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates menu_module_item_v2_vh and returns it typed as RoundImageBinding.
    return ViewDataBinding.<RoundImageBinding>inflateInternal(inflater, R.layout.menu_module_item_v2_vh, root, attachToRoot, component);
  }
}

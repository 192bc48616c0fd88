/*
 * Binds the menu_content_v3_vh view holder. It holds three final view references passed to the
 * constructor and a MenuModuleV3Item slot that a subclass fills through setViewModel. Callers get
 * a concrete instance only from the static inflate overloads, which both end in the Data Binding
 * inflateInternal.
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

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import app.module.data.MenuModuleV3Item;

/**
 * Abstract binding for R.layout.menu_content_v3_vh; subclasses supply setViewModel.
 */
public abstract class AnimationImageBinding3 extends ViewDataBinding {
  @NonNull
  public final ArkAnimationImageView animationImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Only declared here; nothing in this class reads or writes it, so its value depends entirely on
   * the subclass.
   */
  protected MenuModuleV3Item mViewModel;

  protected AnimationImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ArkAnimationImageView animationImage, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImage = animationImage;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MenuModuleV3Item viewModel);

  @NonNull
  public static AnimationImageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so both overloads behave alike when the caller has
    // no component to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimationImageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding tied to it; with
    // attachToRoot true the new view is also added to root.
    return ViewDataBinding.<AnimationImageBinding3>inflateInternal(inflater, R.layout.menu_content_v3_vh, root, attachToRoot, component);
  }
}

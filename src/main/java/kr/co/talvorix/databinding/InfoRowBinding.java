/*
 * Holds the title, value, icon and caption of an error module item, with no bindable data, so
 * callers fill the views. Two pairs of inflate methods exist: one takes no parent and always
 * inflates detached, the other takes a root and an attach flag. Each short form adds
 * DataBindingUtil's default component.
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

/**
 * Views of R.layout.error_module_vh: title, value, icon and caption.
 */
public abstract class InfoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView captionText;

  protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, ImageView iconView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.captionText = captionText;
  }

  /**
   * For callers with no parent at hand, and it inflates the view detached.
   */
  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is never attached and its root layout params are
    // not generated from a parent.
    return ViewDataBinding.<InfoRowBinding>inflateInternal(inflater, R.layout.error_module_vh, null, false, component);
  }

  /**
   * Use this form when a parent is known, so the root's layout params are resolved against it.
   */
  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.error_module_vh. With attachToRoot true the view is added to root.
   */
  @NonNull
  @Deprecated
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same layout as the parentless form. Only the root and attach flag differ.
    return ViewDataBinding.<InfoRowBinding>inflateInternal(inflater, R.layout.error_module_vh, root, attachToRoot, component);
  }
}

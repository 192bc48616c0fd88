/*
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the same layout id, and the
 * three-argument form supplies DataBindingUtil's default component. The constructor only stores
 * the image view and the local field count that a subclass hands it.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Single-image binding inflated from R.layout.benefit_module_item_vh. Callers load the picture into image
 * themselves.
 */
public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ImageBinding>inflateInternal(inflater, R.layout.benefit_module_item_vh, root, attachToRoot, component);
  }
}

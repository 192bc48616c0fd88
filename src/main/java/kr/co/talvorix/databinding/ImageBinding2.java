/*
 * Exposes the single image view of the single_image_banner_vh layout and holds a
 * SingleImageBannerData item behind the abstract setImageItem, with getImageItem reading the same
 * field back. Both inflate overloads build the binding from that layout id, and the shorter one
 * uses the default DataBindingComponent.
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
import app.module.data.SingleImageBannerData;
import kr.co.talvorix.R;

/**
 * Binding for the single image banner.
 */
public abstract class ImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected SingleImageBannerData mImageItem;

  protected ImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageItem(@Nullable SingleImageBannerData imageItem);

  @Nullable
  public SingleImageBannerData getImageItem() {
    return mImageItem;
  }

  @NonNull
  public static ImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ImageBinding2>inflateInternal(inflater, R.layout.single_image_banner_vh, root, attachToRoot, component);
  }
}

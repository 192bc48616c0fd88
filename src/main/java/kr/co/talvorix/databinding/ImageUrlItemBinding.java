/*
 * Abstract data-binding base for the item_image_banner_view layout. It keeps the single image view
 * and the bound ImageUrlAndLadingUrlItem, and its static inflate methods build the concrete
 * binding through ViewDataBinding.inflateInternal.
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
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem;

/**
 * Binding for a banner image row: one image view showing an ImageUrlAndLadingUrlItem.
 */
public abstract class ImageUrlItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImageView;

  protected ImageUrlAndLadingUrlItem mItem;

  protected ImageUrlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
  }

  /**
   * The concrete binding implements this; getItem returns mItem, so it reads null until that
   * implementation assigns the field.
   */
  public abstract void setItem(@Nullable ImageUrlAndLadingUrlItem item);

  @Nullable
  public ImageUrlAndLadingUrlItem getItem() {
    return mItem;
  }

  @NonNull
  public static ImageUrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageUrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so both overloads always inflate item_image_banner_view.
    return ViewDataBinding.<ImageUrlItemBinding>inflateInternal(inflater, R.layout.item_image_banner_view, root, attachToRoot, component);
  }
}

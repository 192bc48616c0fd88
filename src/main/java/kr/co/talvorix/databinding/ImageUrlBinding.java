/*
 * Pairs one ImageView with a bindable image item that a concrete subclass applies in
 * setImageUrlItem. getImageUrlItem returns the stored field, which is null until an item is set.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem;

public abstract class ImageUrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Backing field read by getImageUrlItem. Starts as null.
   */
  @Bindable
  protected ImageUrlAndLadingUrlItem mImageUrlItem;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Accepts null. How the item reaches imageView is decided by the subclass.
   */
  public abstract void setImageUrlItem(@Nullable ImageUrlAndLadingUrlItem imageUrlItem);

  /**
   * Returns the field as stored, without a rebind, so it can be read right after the setter.
   */
  @Nullable
  public ImageUrlAndLadingUrlItem getImageUrlItem() {
    return mImageUrlItem;
  }
}

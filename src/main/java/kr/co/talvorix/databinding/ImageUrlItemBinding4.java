/*
 * Exposes the two ImageViews of an image item layout and the ImageUrlAndLadingUrlItem they show. A
 * concrete subclass implements setItem and fills the views, while the two static inflate methods
 * create the binding, the short one using the library's default component.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem;

public abstract class ImageUrlItemBinding4 extends ViewDataBinding {
  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  protected ImageUrlAndLadingUrlItem mItem;

  /**
   * Views arrive already looked up by the subclass; this class only keeps them, in the order
   * primary then secondary.
   */
  protected ImageUrlItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  public abstract void setItem(ImageUrlAndLadingUrlItem item);

  public static ImageUrlItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImageUrlItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while R.layout.item_image_view inflates to a subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_view, root, attachToRoot, component);
  }
}

/*
 * Declares the views and the bindable data of an image card: an image and its ConstraintLayout
 * container, plus an ImageUrlAndLadingUrlItem held in the protected field item. Subclasses
 * implement setItem, which is where the item gets stored and the views updated. getItem only
 * returns the stored field, so it stays null until setItem has run. Both inflate overloads reach
 * inflateInternal with the same layout id, and the shorter one uses DataBindingUtil's default
 * component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem;

/**
 * Binds one ImageUrlAndLadingUrlItem to an image card inflated from R.layout.item_big_banner_v3.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Protected so that a subclass setItem can write it; this class itself never assigns it.
   */
  @Bindable
  protected ImageUrlAndLadingUrlItem item;

  @NonNull
  public final ConstraintLayout container;

  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

  public abstract void setItem(@Nullable ImageUrlAndLadingUrlItem item);

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCardBinding>inflateInternal(inflater, R.layout.item_big_banner_v3, root, attachToRoot, component);
  }

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem getItem() {
        return item;
    }
}

/*
 * Declares a promotion item view made of a container, an image and a title, bound to a
 * FilterCategoryItem. Subclasses implement setItem to store the item and update the views, and
 * getItem reads back the protected field, which is null until set. Instances come from the inflate
 * overloads, which reach inflateInternal with the item_promotion layout.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import filter.FilterCategoryItem;
import kr.co.talvorix.R;

public abstract class ItemPromotionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Protected so that a subclass setItem can write it; getItem returns it unchanged.
   */
  @Bindable
  protected FilterCategoryItem item;

  protected ItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable FilterCategoryItem item);

  @Nullable
  public FilterCategoryItem getItem() {
    return item;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed unchanged to inflateInternal.
   */
  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromotionBinding>inflateInternal(inflater, R.layout.item_promotion, root, attachToRoot, component);
  }
}

/*
 * Declares the view handle and bindable item slot for the brand letter row, and inflates that
 * layout through the data binding runtime. The class is abstract, so whatever inflateInternal
 * returns is a concrete subclass that implements setItem.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import filter.BrandCategoryItem;

/**
 * Base class for the item_filter_brand_category layout: one brand index letter, bound to a BrandCategoryItem.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Holds the bound item that subclasses assign. getItem returns it as is, so it is null until
   * something stores an item.
   */
  @Bindable
  protected BrandCategoryItem mItem;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Abstract so the concrete binding decides how a new item reaches titleText. Null is accepted.
   */
  public abstract void setItem(@Nullable BrandCategoryItem item);

  @Nullable
  public BrandCategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers without custom adapters can use this
    // short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_filter_brand_category and casts the result to this type. With attachToRoot
    // false, the root only supplies layout params.
    return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.item_filter_brand_category, root, attachToRoot, component);
  }
}

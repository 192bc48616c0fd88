/*
 * Abstract binding for the item_filter_item layout. It holds an icon, title and count labels, a
 * divider and an arrow icon, plus one bindable SearchFilterCategory. The inflate overloads create
 * it, and a concrete subclass implements setCategory.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SearchFilterCategory;

/**
 * bind       : data.module.SearchFilterCategory
 */
public abstract class FilterCategoryBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @Bindable
  protected SearchFilterCategory category;

  protected FilterCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, TextView countView, View divider, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.countView = countView;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
  }

  @NonNull
  public static FilterCategoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads inflate the same layout and differ only in the binding component handed to
    // the binding adapters; this one uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterCategoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_filter_item and returns its binding. With attachToRoot true
    // the view is also added to root; with false, root only supplies layout params.
    return ViewDataBinding.<FilterCategoryBinding2>inflateInternal(inflater, R.layout.item_filter_item, root, attachToRoot, component);
  }

  public abstract void setCategory(@Nullable SearchFilterCategory category);
}

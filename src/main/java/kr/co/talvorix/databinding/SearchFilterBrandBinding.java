/*
 * Binds the item_filter_brand layout (two TextViews, a divider View and an arrow ImageView) to one
 * SearchFilterBrand. Callers obtain it with inflate or inflateWithComponent and pass the brand in
 * with setItem, which the concrete subclass implements.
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
import kr.co.talvorix.data.module.SearchFilterBrand;

public abstract class SearchFilterBrandBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView nameText;
  
  @NonNull
  public final TextView countText;
  
  /**
   * Declared as a plain View, so only generic View operations apply without a cast.
   */
  @NonNull
  public final View divider;
  
  @NonNull
  public final ImageView arrowIcon;
  
  /**
   * Holds the brand last given to setItem. There is no getter, so only subclasses and code in this
   * package can read it back.
   */
  @Bindable
  protected SearchFilterBrand mItem;
  
  protected SearchFilterBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView countText, View divider, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.countText = countText;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
  }
  
  public abstract void setItem(SearchFilterBrand item);
  
  /**
   * Delegates with the default component.
   */
  @NonNull
  public static SearchFilterBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal's generic result is typed here as SearchFilterBrandBinding.
   */
  @NonNull
  public static SearchFilterBrandBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_brand, root, attachToRoot, component);
    }
  }

/*
 * Holds the views of the up_next_module_vh layout (a ViewPager2, a RecyclerView and two TextViews)
 * and one bindable UpNextModuleData item. Callers get an instance through inflate or
 * inflateWithComponent, which return the concrete subclass for that layout. They then pass data in
 * with setItem, and the subclass turns it into view updates.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.R;
import app.module.data.UpNextModuleData;

public abstract class BannerPagerBinding extends ViewDataBinding {
  
  @NonNull
  public final ViewPager2 pager;
  
  @NonNull
  public final RecyclerView list;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView moreText;
  
  /**
   * Last item given to setItem. The subclass's bindings read it, and it may be null because
   * setItem accepts null.
   */
  @Bindable
  protected UpNextModuleData mItem;
  
  protected BannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, RecyclerView list, TextView titleText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.list = list;
    this.titleText = titleText;
    this.moreText = moreText;
  }
  
  public abstract void setItem(@Nullable UpNextModuleData item);
  
  /**
   * Same as inflateWithComponent, but with DataBindingUtil's default component, so any binding
   * adapters come from the app-wide default.
   */
  @NonNull
  public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: a non-null root supplies layout
   * params, and with attachToRoot true it also becomes the parent.
   */
  @NonNull
  public static BannerPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.up_next_module_vh, root, attachToRoot, component);
    }
  }

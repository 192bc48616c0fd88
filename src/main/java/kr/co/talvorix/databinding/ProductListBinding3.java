/*
 * Declares the views of a category navigator block, plus a bindable
 * SearchCategoryNavigatorV2Model. The views are a root ConstraintLayout, a divider and a spacer
 * view, an image, two RecyclerViews and a title. Subclasses supply setItem and the view lookup,
 * and this class only stores the views as final fields in constructor order. Callers get an
 * instance from inflate; the shorter form adds DataBindingUtil's default component, and both reach
 * inflateInternal with the srp_category_navigator layout.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model;

public abstract class ProductListBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView image;

  /**
   * Nothing in this class sets an adapter or a layout manager on either list.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView title;

  /**
   * Unlike ImageCardBinding and ItemPromotionBinding, this type declares no getter for the field,
   * so outside code can't read the item back through it.
   */
  @Bindable
  protected SearchCategoryNavigatorV2Model item;

  protected ProductListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, View spacer, ImageView image,
      RecyclerView firstList, RecyclerView secondList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.spacer = spacer;
    this.image = image;
    this.firstList = firstList;
    this.secondList = secondList;
    this.title = title;
  }

  public abstract void setItem(@Nullable SearchCategoryNavigatorV2Model item);

  @NonNull
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductListBinding3>inflateInternal(inflater, R.layout.srp_category_navigator, root, attachToRoot, component);
  }
}

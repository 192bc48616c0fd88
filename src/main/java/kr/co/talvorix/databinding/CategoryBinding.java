/*
 * Holds the five views of a filter-category row and a bindable SearchFilterCategory, leaving the
 * actual binding of the category to a concrete subclass that implements setCategory. Callers get
 * an instance through inflate. The three-argument form passes DataBindingUtil's default component
 * to the four-argument form, which inflates the layout and returns its binding.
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
 * Binds a SearchFilterCategory onto R.layout.item_filter_category_l3: icon, title, count, divider and arrow.
 */
public abstract class CategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView arrowView;

  /**
   * Backing field for the category that the subclass's setCategory handles. It is null until a
   * category is set.
   */
  @Bindable
  protected SearchFilterCategory mCategory;

  /**
   * Receives views already found in the inflated layout and hands the local field count to
   * ViewDataBinding, which sizes its per-field observer tracking from it.
   */
  protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView countText, View dividerView,
      ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.countText = countText;
    this.dividerView = dividerView;
    this.arrowView = arrowView;
  }

  /**
   * Accepts null, so a recycled row can be cleared as well as filled.
   */
  public abstract void setCategory(@Nullable SearchFilterCategory category);

  /**
   * The default component is whatever was registered process-wide through
   * DataBindingUtil.setDefaultComponent, and may be null.
   */
  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_filter_category_l3. A null root leaves the layout params unresolved.
   */
  @NonNull
  @Deprecated
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed here by
    // the explicit type argument.
    return ViewDataBinding.<CategoryBinding>inflateInternal(inflater, R.layout.item_filter_category_l3, root, attachToRoot, component);
  }
}

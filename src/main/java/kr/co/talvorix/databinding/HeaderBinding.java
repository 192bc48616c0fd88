/*
 * Exposes the root ConstraintLayout and the TextView of the category header layout, plus inflate
 * helpers that route through ViewDataBinding.inflateInternal with either the default or a supplied
 * binding component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.CategoryTitleData;

/**
 * Binding for R.layout.header_lp_category_item with a root layout and one TextView. It holds a CategoryTitleData in
 * mItem but declares no setter for it.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView textView;

  /**
   * Only subclasses can write this field, because it is protected and no setter or getter is
   * declared.
   */
  protected CategoryTitleData mItem;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The three-argument overload delegates here, so both inflate header_lp_category_item, and
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header_lp_category_item, root, attachToRoot, component);
  }
}

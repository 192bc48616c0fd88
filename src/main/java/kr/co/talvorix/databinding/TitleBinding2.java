/*
 * Gives subclasses a title and a subtitle TextView to fill from the TitleModuleV5Data passed to
 * setItem. Instances are created by inflating title_module_v5_vh through
 * ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.TitleModuleV5Data;

/**
 * Binding for R.layout.title_module_v5_vh, holding a TitleModuleV5Data in mItem that subclasses set
 * through setItem.
 */
public abstract class TitleBinding2 extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  protected TitleModuleV5Data mItem;

  /**
   * subtitleText precedes titleText here; both are TextViews, so reversing them compiles but swaps
   * which view each field names.
   */
  protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setItem(TitleModuleV5Data item);

  public static TitleBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TitleBinding2>inflateInternal(inflater, R.layout.title_module_v5_vh, root, attachToRoot, component);
  }
}

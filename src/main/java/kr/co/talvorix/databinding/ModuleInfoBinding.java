/*
 * Keeps an icon and four TextViews of one item layout alongside the JalriNiaItem they display. Two
 * inflate methods create the binding from R.layout.item_common_vertical_view, the shorter one
 * passing the library's default component to the longer.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.data.module.JalriNiaItem;

/**
 * Views of the module_info layout and the JalriNiaItem they show. The concrete binding
 * supplies setModule.
 */
public abstract class ModuleInfoBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final TextView subLabel;

  public final TextView caption;

  public final TextView badge;

  protected JalriNiaItem mModule;

  /**
   * Views are received already looked up and stored as given; the five view parameters match the
   * field order: icon, then label, subLabel, caption and badge.
   */
  protected ModuleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, TextView subLabel, TextView caption, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.subLabel = subLabel;
    this.caption = caption;
    this.badge = badge;
  }

  public abstract void setModule(JalriNiaItem module);

  public static ModuleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while R.layout.item_common_vertical_view inflates to a subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_vertical_view, root, attachToRoot, component);
  }
}

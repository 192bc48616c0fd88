/*
 * Holds the two ImageViews, two TextViews and divider View of a colour filter item, together with
 * the SearchFilterColor it shows. A subclass implements setFilterColor, and the two static inflate
 * methods build the binding from R.layout.item_filter_color, the short one supplying the library's
 * default component.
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

import kr.co.talvorix.data.module.SearchFilterColor;

public abstract class SearchFilterColorBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final TextView subLabel;

  public final View divider;

  public final ImageView thumbnail;

  protected SearchFilterColor mFilterColor;

  /**
   * Views are received already looked up and stored in parameter order; the divider is typed only
   * as View, so any view type in the layout fits it.
   */
  protected SearchFilterColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, TextView subLabel, View divider, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.subLabel = subLabel;
    this.divider = divider;
    this.thumbnail = thumbnail;
  }

  public abstract void setFilterColor(SearchFilterColor filterColor);

  public static SearchFilterColorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFilterColorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while R.layout.item_filter_color inflates to a subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_color, root, attachToRoot, component);
  }
}

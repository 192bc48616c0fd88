/*
 * Holds a tab's container, title and optional icon with a bindable TabItem that a concrete
 * subclass applies in setTabItem. getTabItem returns the stored field.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.home.data.TabItem;

public abstract class TabItemBinding extends ViewDataBinding {
  @Nullable
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected TabItem mTabItem;

  protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout containerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  /**
   * Accepts null. How the item maps to the views is left to the subclass.
   */
  public abstract void setTabItem(@Nullable TabItem tabItem);

  /**
   * Returns the last stored item, or null before any call to setTabItem.
   */
  @Nullable
  public TabItem getTabItem() {
    return mTabItem;
  }

}

/*
 * Holds twelve views of layout_detail_panel: five TextViews, four ConstraintLayouts, two
 * ImageViews and one plain divider View. It has no bindable variable or setter. Callers inflate it
 * with inflate or inflateWithComponent, then use it only to reach the views and fill them in code.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class DetailPanelBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final ConstraintLayout headerLayout;
  
  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final ConstraintLayout contentLayout;
  
  @NonNull
  public final ConstraintLayout footerLayout;
  
  @NonNull
  public final ImageView iconView;
  
  /**
   * Declared as a plain View, so only generic View calls such as visibility or background apply
   * without a cast.
   */
  @NonNull
  public final View divider;
  
  @NonNull
  public final ConstraintLayout actionLayout;
  
  @NonNull
  public final TextView priceText;
  
  @NonNull
  public final TextView discountText;
  
  @NonNull
  public final TextView countText;
  
  @NonNull
  public final ImageView badgeIcon;
  
  /**
   * The twelve views must arrive in this exact order; a subclass passing them differently would
   * wire fields to the wrong views wherever the declared types match.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout headerLayout, TextView subtitleText,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView iconView, View divider,
      ConstraintLayout actionLayout, TextView priceText, TextView discountText, TextView countText,
      ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.divider = divider;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.countText = countText;
    this.badgeIcon = badgeIcon;
  }
  
  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit cast narrows inflateInternal's result to DetailPanelBinding, so the layout's
   * binding class must extend this one.
   */
  @NonNull
  public static DetailPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return (DetailPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_detail_panel, root, attachToRoot, component);
    }
  }

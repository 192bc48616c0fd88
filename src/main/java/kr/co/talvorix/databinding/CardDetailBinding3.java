/*
 * Keeps the eleven views of the ranking brand item layout as public final fields and leaves
 * binding a RankingBrandData to subclasses through setItem. The two inflate overloads chain: the
 * short one fills in DataBindingUtil's default component, and the long one inflates the layout
 * through ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.RankingBrandData;

/**
 * Binding for R.layout.ranking_brand_item_vh. The item is a RankingBrandData in mItem; subclasses store it
 * through setItem.
 */
public abstract class CardDetailBinding3 extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView countText;

  public final TextView dateText;

  public final TextView descriptionText;

  public final View divider;

  /**
   * ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references as one unit.
   */
  public final Group group;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  protected RankingBrandData mItem;

  /**
   * Arguments arrive in a different order from the field declarations: layouts, images and divider
   * first, then the group and the five TextViews. A subclass must follow this signature, since
   * same-typed arguments such as imageLeft and imageRight, or any two TextViews, can be swapped
   * without a compile error.
   */
  protected CardDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imageLeft, ImageView imageRight, View divider,
      ConstraintLayout rootLayout, Group group, TextView countText, TextView dateText,
      TextView descriptionText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.group = group;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setItem(RankingBrandData item);

  public static CardDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal is tied to R.layout.ranking_brand_item_vh. The returned object is only usable as this
    // type if that layout's binding class is this one.
    return ViewDataBinding.<CardDetailBinding3>inflateInternal(inflater, R.layout.ranking_brand_item_vh, root, attachToRoot, component);
  }
}

/*
 * Lets callers create the promotion pop-up view through either inflate overload. The shorter one
 * supplies DataBindingUtil's default component, and both reach ViewDataBinding.inflateInternal,
 * returning a concrete subclass that implements setPopupItem.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.ui.home.data.PromotionPopupItem;

/**
 * Binding for R.layout.item_pop_up_promotion: one ImageView plus the PromotionPopupItem held in
 * mPopupItem, set through setPopupItem.
 */
public abstract class PromotionPopupBinding extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * No getter is declared, so callers cannot read the item back through this type.
   */
  protected PromotionPopupItem mPopupItem;

  protected PromotionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPopupItem(PromotionPopupItem popupItem);

  public static PromotionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PromotionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PromotionPopupBinding>inflateInternal(inflater, R.layout.item_pop_up_promotion, root, attachToRoot, component);
  }
}

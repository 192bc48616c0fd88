/*
 * Binds the item_category_hot_deal_view layout (two ImageViews and a TextView) to one
 * HotDealCategoryItem. inflate or inflateWithComponent yields the concrete subclass. setItem
 * stores the item for it to bind, and getItem reads it back.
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
import kr.co.talvorix.data.module.HotDealCategoryItem;

public abstract class IconPairBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  public final ImageView badge;
  
  @NonNull
  public final TextView label;
  
  /**
   * Set only through the subclass's setItem, and null before that.
   */
  @Bindable
  protected HotDealCategoryItem mItem;
  
  protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badge = badge;
    this.label = label;
  }
  
  public abstract void setItem(HotDealCategoryItem item);
  
  /**
   * Uses DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a specific component here when binding adapters must come from it.
   */
  @NonNull
  public static IconPairBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_hot_deal_view, root, attachToRoot, component);
    }
  
    /**
     * May return null when no item has been set.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.HotDealCategoryItem getItem() {
        return mItem;
    }
}

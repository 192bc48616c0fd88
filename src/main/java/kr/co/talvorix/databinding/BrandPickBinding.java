/*
 * Binds the item_brand_view layout (a logo ImageView, a ConstraintLayout container and a
 * RecyclerView) to one BrandPickItem. An instance comes from inflate or inflateWithComponent.
 * setItem stores the item for the subclass to bind, and getItem returns whatever was last stored.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.BrandPickItem;

public abstract class BrandPickBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView logo;
  
  @NonNull
  public final ConstraintLayout container;
  
  @NonNull
  public final RecyclerView list;
  
  /**
   * Written by the subclass's setItem, and null until something sets it.
   */
  @Bindable
  protected BrandPickItem mItem;
  
  protected BrandPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ConstraintLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.container = container;
    this.list = list;
  }
  
  public abstract void setItem(BrandPickItem item);
  
  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static BrandPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal's generic result is typed here as BrandPickBinding, so the item_brand_view
   * layout must map to a subclass of this class.
   */
  @NonNull
  public static BrandPickBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.item_brand_view, root, attachToRoot, component);
    }
  
    /**
     * Marked nullable because no item may have been set yet.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.BrandPickItem getItem() {
        return mItem;
    }
}

/*
 * Binds the bottom_button_module_vh layout (an ImageView and a TextView) to one
 * BottomButtonModuleData. Callers inflate it with inflate or inflateWithComponent, supply data
 * through setItem and can read it back with getItem.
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
import app.module.data.BottomButtonModuleData;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  public final TextView label;
  
  /**
   * The item last given to setItem; getItem exposes it.
   */
  @Bindable
  protected BottomButtonModuleData mItem;
  
  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
  
  public abstract void setItem(BottomButtonModuleData item);
  
  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null, in which case attachToRoot is ignored.
   */
  @NonNull
  public static ImageTextBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_button_module_vh, root, attachToRoot, component);
    }
  
    /**
     * Null until an item is set.
     */
    @androidx.annotation.Nullable
    public app.module.data.BottomButtonModuleData getItem() {
        return mItem;
    }
}

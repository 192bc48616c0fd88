/*
 * Exposes two ImageViews and a TextView plus one bindable ContentsViewModel. The subclass
 * implements setItem to store and bind the model, and getItem reads the stored value back.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import contents.ContentsViewModel;

/**
 * Base binding for a ContentsViewModel row. There are no inflate helpers, so instances come from a
 * subclass.
 */
public abstract class DualIconBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  public final ImageView badge;
  
  @NonNull
  public final TextView label;
  
  @Bindable
  protected ContentsViewModel mItem;
  
  /**
   * The iconView parameter is stored in the icon field.
   */
  protected DualIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = iconView;
    this.badge = badge;
    this.label = label;
  }
  
  public abstract void setItem(ContentsViewModel item);

    /**
     * Returns null until setItem has stored a model.
     */
    @androidx.annotation.Nullable
    public contents.ContentsViewModel getItem() {
        return mItem;
    }
}

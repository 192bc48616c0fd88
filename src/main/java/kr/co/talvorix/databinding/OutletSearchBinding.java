/*
 * Binds an outlet search screen to an OutletSearchViewModel through three views: a header that is
 * itself an OutletSearchBinding3, a LinearLayout and a RecyclerView. There is no inflate helper,
 * so a subclass creates the instance. setItem stores the model and getItem reads it back.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel;

public abstract class OutletSearchBinding extends ViewDataBinding {
  
  /**
   * The header's own views are reached through this nested binding.
   */
  @NonNull
  public final OutletSearchBinding3 header;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final RecyclerView list;
  
  @Bindable
  protected OutletSearchViewModel mItem;
  
  protected OutletSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutletSearchBinding3 header, LinearLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.list = list;
  }
  
  public abstract void setItem(@Nullable OutletSearchViewModel item);

    /**
     * Null until setItem stores a model.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel getItem() {
        return mItem;
    }
}

/*
 * Binds the item_search_auto layout (an ImageView and a TextView) to two independent variables: a
 * SearchAutoCompleteItem and a Boolean flag. Each variable has its own abstract setter, so callers
 * may set them separately and in any order.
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

import app.keyword.SearchAutoCompleteItem;
import kr.co.talvorix.R;

public abstract class FilterOptionBinding2 extends ViewDataBinding {
  
  public final ImageView icon;
  
  public final TextView label;
  
  @Bindable
  protected SearchAutoCompleteItem mInfo;
  
  /**
   * A boxed Boolean, so it may be null as well as true or false; it stays null until setFlag runs.
   */
  @Bindable
  protected Boolean mFlag;
  
  protected FilterOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
  
  public abstract void setInfo(SearchAutoCompleteItem info);

  public abstract void setFlag(Boolean flag);
  
  /**
   * Delegates using the default component.
   */
  @NonNull
  public static FilterOptionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for item_search_auto; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static FilterOptionBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_auto, root, attachToRoot, component);
    }
  }

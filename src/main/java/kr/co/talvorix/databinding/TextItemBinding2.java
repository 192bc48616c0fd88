/*
 * Declares the binding type for item_filter_category_l1, a layout with one TextView called title
 * and a SRPCategoryNavigatorCategoryModel item. Subclasses implement setItem to store the model
 * and drive the rebind. getItem returns what was stored.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel;

/**
 * Binding for one text row of the search category navigator.
 */
public abstract class TextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Holds the model passed to setItem; it is null until then.
   */
  protected SRPCategoryNavigatorCategoryModel mItem;

  protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implementations store the model and mark the binding dirty so the title is refreshed.
   */
  public abstract void setItem(@Nullable SRPCategoryNavigatorCategoryModel item);

  @Nullable
  public SRPCategoryNavigatorCategoryModel getItem() {
    return mItem;
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_filter_category_l1 and returns its concrete binding.
    return ViewDataBinding.<TextItemBinding2>inflateInternal(inflater, R.layout.item_filter_category_l1, root, attachToRoot, component);
  }
}

/*
 * Holds the single RecyclerView of item_left_menu_category_group as a public final field named
 * list, set once by the protected constructor. The three-argument inflate adds the default
 * component and forwards to the four-argument one, which passes the layout id to inflateInternal;
 * no bind method is declared here.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.talvorix.R;

/**
 * Binding for a category group section: one list.
 */
public abstract class RecyclerListBinding4 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerListBinding4>inflateInternal(inflater, R.layout.item_left_menu_category_group, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for tab_module_vh with a container, two RecyclerViews and a divider. It
 * declares no variables and only gives typed access to these views after inflation through the two
 * inflate overloads.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final View divider;

  /**
   * Only stores references. No data is bound, so nothing in this class triggers a rebind.
   */
  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerView, RecyclerView secondRecyclerView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.divider = divider;
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case the inflated view gets no parent layout params and
    // attachToRoot has no effect.
    return ViewDataBinding.<ListContentBinding>inflateInternal(inflater, R.layout.tab_module_vh, root, attachToRoot, component);
  }
}

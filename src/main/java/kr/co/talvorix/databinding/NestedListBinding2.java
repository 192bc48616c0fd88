/*
 * Holds a root layout with three lists: two plain RecyclerViews and one
 * NestedScrollableHostRecyclerView. There are no bindable variables, so adapters and layout
 * managers must be set by callers. Instances come from inflate, whose short form forwards with
 * DataBindingUtil's default component.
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
import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView;

/**
 * All four view fields are final, so the lists can be configured but never swapped for other
 * instances.
 */
public abstract class NestedListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  /**
   * Widget type from the app's library, kept separate from the two plain lists so callers can use
   * its nested-scroll handling.
   */
  @NonNull
  public final NestedScrollableHostRecyclerView nestedListView;

  /**
   * The two RecyclerView parameters share a type, so their order decides which view becomes
   * listView and which becomes secondListView.
   */
  protected NestedListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView listView, RecyclerView secondListView,
      NestedScrollableHostRecyclerView nestedListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.secondListView = secondListView;
    this.nestedListView = nestedListView;
  }

  /**
   * The default component comes from DataBindingUtil and may be null.
   */
  @NonNull
  public static NestedListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NestedListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the nested list layout and returns the binding registered for it.
    return ViewDataBinding.<NestedListBinding2>inflateInternal(inflater, R.layout.nested_list2, root, attachToRoot, component);
  }
}

/*
 * Gives a brand tab page direct access to its two RecyclerViews, a
 * NestedScrollableHostRecyclerView, two ConstraintLayouts and the empty-state TextView. With no
 * data variable, binding writes nothing into these views, and the class only stores the references
 * and inflates the layout.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView;

/**
 * Binding for R.layout.brand_tab_content_page_vh with three lists, an empty-state text and no variable.
 */
public abstract class ScrollableListBinding extends ViewDataBinding {
  public final RecyclerView bottomList;

  public final ConstraintLayout contentLayout;

  public final TextView emptyText;

  public final NestedScrollableHostRecyclerView nestedList;

  public final ConstraintLayout rootLayout;

  public final RecyclerView topList;

  /**
   * Parameter order (contentLayout, bottomList, topList, nestedList, rootLayout, emptyText)
   * differs from field order; bottomList and topList share a type, so passing them swapped
   * compiles but exchanges the two lists.
   */
  protected ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView bottomList, RecyclerView topList,
      NestedScrollableHostRecyclerView nestedList, ConstraintLayout rootLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomList = bottomList;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.nestedList = nestedList;
    this.rootLayout = rootLayout;
    this.topList = topList;
  }

  public static ScrollableListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScrollableListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ScrollableListBinding>inflateInternal(inflater, R.layout.brand_tab_content_page_vh, root, attachToRoot, component);
  }
}

/*
 * Holds the views of a refreshable list screen. They are a swipe-refresh wrapper, root and content
 * ConstraintLayouts, header, footer and bottom bar LinearLayouts, a ScrollView and two
 * RecyclerViews. Two fields, emptyState and toolbarLayout, are themselves bindings of included
 * layouts, so their views are reached through those objects. The constructor stores all eleven
 * references as final fields; there is no bindable variable and no inflate method.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.view.custom.CustomSwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopButtonBinding emptyState;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final RecyclerPanelBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, LinearLayout header, ScrollView scrollContainer,
      RecyclerView recyclerView, TopButtonBinding emptyState, ConstraintLayout contentLayout,
      RecyclerView gridRecyclerView, RecyclerPanelBinding toolbarLayout,
      ConstraintLayout rootLayout, LinearLayout footer, CustomSwipeRefreshLayout swipeRefresh) {
    // ViewDataBinding uses _localFieldCount to size its storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.header = header;
    this.scrollContainer = scrollContainer;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.contentLayout = contentLayout;
    this.gridRecyclerView = gridRecyclerView;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.footer = footer;
    this.swipeRefresh = swipeRefresh;
  }
}

/*
 * Offers no inflate or bind helpers and no setter, so an instance comes only from a subclass
 * constructor, which passes in the three views. mViewModel starts as null and nothing in this
 * class assigns it.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_new_main: the coordinator root, the included bottom navigation (appBar) and
 * the nav host container.
 */
public abstract class NestedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final kr.co.talvorix.view.custom.NestedCoordinatorLayout coordinatorLayout;

  /**
   * This is a binding, not a view, so the bottom navigation's own views are reached through
   * appBar.
   */
  @NonNull
  public final IncludeBottomNavigationViewV2Binding appBar;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * This is neither final nor annotated, so it is null until a subclass or other code in the
   * package writes it.
   */
  protected kr.co.talvorix.ui.new_main.ui.MainViewModel mViewModel;

  protected NestedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , kr.co.talvorix.view.custom.NestedCoordinatorLayout coordinatorLayout
      , IncludeBottomNavigationViewV2Binding appBar
      , androidx.fragment.app.FragmentContainerView fragmentContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
  }
}

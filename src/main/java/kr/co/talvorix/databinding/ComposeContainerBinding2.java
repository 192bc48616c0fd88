/*
 * Carries only two view references, a ComposeView and a NestedCoordinatorLayout, which a subclass
 * passes to the protected constructor. No bindable variable and no inflate method are declared
 * here, so instances come only from that subclass.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.view.custom.NestedCoordinatorLayout;

public abstract class ComposeContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NestedCoordinatorLayout coordinatorLayout;

  protected ComposeContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, NestedCoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
  }
}

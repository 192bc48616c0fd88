/*
 * Holds the two views of a layout that places a ComposeView inside a NestedCoordinatorLayout. It
 * declares no inflate methods or bound variables, so instances come from a subclass that calls
 * this constructor with views it has already found.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.view.custom.NestedCoordinatorLayout;

abstract public class ComposeContainerBinding extends ViewDataBinding {

    @NonNull
    public final NestedCoordinatorLayout coordinatorLayout;
    @NonNull
    public final ComposeView composeView;

    protected ComposeContainerBinding(Object component, View root, int localFieldCount, NestedCoordinatorLayout coordinatorLayout, ComposeView composeView) {
        super(component, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.composeView = composeView;
    }
}

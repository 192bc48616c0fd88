/*
 * Abstract binding that holds a divider view and its root ConstraintLayout as public final fields;
 * it has no variables and no inflate method.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the two views in the order a subclass passes them: divider first, then the root
     * layout.
     */
    protected DividerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract binding that exposes only its root ConstraintLayout as a public final field, with no
 * variables and no inflate method.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    protected RootLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}

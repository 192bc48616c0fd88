/*
 * Abstract binding that keeps a ConstraintLayout root and a FragmentContainerView as public final
 * fields, set once by a subclass through the constructor; it binds no data of its own.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    // root
    @NonNull
    public final ConstraintLayout rootLayout;

    // fragment
    @NonNull
    public final FragmentContainerView fragmentHost;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected FragmentHostBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            FragmentContainerView fragmentHost
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.fragmentHost = fragmentHost;
    }
}

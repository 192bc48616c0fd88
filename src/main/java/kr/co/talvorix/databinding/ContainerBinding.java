/*
 * Inflates the layout R.layout.container and exposes its ConstraintLayout and divider view as
 * final fields. The three-argument inflate supplies the default binding component and delegates to
 * the four-argument one, which calls ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.view.View divider
    ) {
        // The base constructor must run before the final view fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil; call the other overload to supply a
        // specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the returned root view is not added to root and the caller
        // must attach it.
        return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, kr.co.talvorix.R.layout.container, root, attachToRoot, bindingComponent);
    }

}

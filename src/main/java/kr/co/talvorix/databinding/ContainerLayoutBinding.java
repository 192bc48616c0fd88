/*
 * Gives typed access to the root ConstraintLayout and the FragmentContainerView of the
 * activity_editor layout. All three inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout, and the one-argument overload creates a view with no parent. bind wraps a view
 * already inflated from the layout. Each path without a component argument uses
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * EditorActivity: the editor graph's nav host.
 */
public abstract class ContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.fragment.app.FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ContainerLayoutBinding>inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, component);
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the view gets no parent's layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ContainerLayoutBinding>inflateInternal(inflater, R.layout.activity_editor, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding to create for view; the result is cast to this
     * type.
     */
    public static ContainerLayoutBinding bind(@NonNull View view) {
        return (ContainerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_editor);
    }
}

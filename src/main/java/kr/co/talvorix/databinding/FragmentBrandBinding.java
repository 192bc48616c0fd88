/*
 * Declares the abstract binding type for the brand page layout and the static factories that
 * create it or attach it to an existing view. Every path goes through the library's
 * inflateInternal or bind with the fragment_brand layout id, using the default component unless
 * one is passed.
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
 * Brand page container.
 */
public abstract class FragmentBrandBinding extends ViewDataBinding {
    protected FragmentBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, layout params from a parent are not applied to the root.
        return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBrandBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view already inflated from this layout instead of
        // inflating a new one.
        return (FragmentBrandBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_brand);
    }
}

/*
 * Inflates R.layout.filter_category_list_vh and exposes its TabLayout as a final field. The short
 * inflate overload passes the default binding component to the long one, which calls
 * ViewDataBinding.inflateInternal.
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

public abstract class TabBarBinding extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabs;

    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.tabs.TabLayout tabs
    ) {
        // The base constructor runs first, and then the tab layout is stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<TabBarBinding>inflateInternal(inflater, R.layout.filter_category_list_vh, root, attachToRoot, bindingComponent);
    }

}

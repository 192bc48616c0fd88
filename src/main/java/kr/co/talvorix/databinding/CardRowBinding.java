/*
 * Inflates R.layout.brand_tab_title_content_vh and keeps its container, text view and divider view
 * in final fields. The short inflate overload supplies the default binding component and delegates
 * to the long one, which calls ViewDataBinding.inflateInternal.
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

public abstract class CardRowBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView text;
    public final android.view.View divider;

    protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.TextView text
            , android.view.View divider
    ) {
        // The base constructor runs first, and the three views arrive already resolved, so they
        // are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
        this.divider = divider;
    }

    @NonNull
    public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil; use the other overload to pass a
        // specific DataBindingComponent instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument makes inflateInternal return the binding typed as CardRowBinding, so
        // the caller needs no cast of its own.
        return ViewDataBinding.<CardRowBinding>inflateInternal(inflater, R.layout.brand_tab_title_content_vh, root, attachToRoot, bindingComponent);
    }

}

/*
 * Declares the typed binding for the auto-complete divider row, which holds one divider view. It
 * provides static entry points that either inflate item_auto_complete_divider or bind a view
 * already inflated from it. All of them use the default binding component unless one is given.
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
 * Divider row of the auto-complete list.
 */
public abstract class ItemAutoCompleteDividerBinding extends ViewDataBinding {
    /**
     * The single divider view, assigned once by the constructor and never replaced.
     */
    @NonNull
    public final android.view.View divider;

    protected ItemAutoCompleteDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View divider) {
        // The local field count is passed through unchanged. The subclass decides it.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    @NonNull
    public static ItemAutoCompleteDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAutoCompleteDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout with root as its parent, attaches it only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ItemAutoCompleteDividerBinding>inflateInternal(inflater, R.layout.item_auto_complete_divider, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAutoCompleteDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemAutoCompleteDividerBinding>inflateInternal(inflater, R.layout.item_auto_complete_divider, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAutoCompleteDividerBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_auto_complete_divider and casts the
        // result to this type.
        return (ItemAutoCompleteDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_auto_complete_divider);
    }
}

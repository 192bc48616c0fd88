/*
 * Base for the brand header built from include_header_brand. It exposes the root container and the
 * cart count text. Instances come from three inflate overloads, or attach to an existing view
 * through bind. All of them use the default binding component except the four-argument inflate,
 * which takes one from the caller.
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
 * Brand result header (HeaderType.SEARCH_RESULT_BRAND): the header views and the cart count.
 */
public abstract class IncludeHeaderBrandBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView cartCountView;

    /**
     * The views are passed in by the subclass, which finds them in the inflated layout.
     */
    protected IncludeHeaderBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView cartCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cartCountView = cartCountView;
    }

    @NonNull
    public static IncludeHeaderBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHeaderBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeHeaderBrandBinding>inflateInternal(inflater, R.layout.include_header_brand, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root wherever it is
     * needed.
     */
    @NonNull
    public static IncludeHeaderBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<IncludeHeaderBrandBinding>inflateInternal(inflater, R.layout.include_header_brand, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of include_header_brand; the cast relies on that layout mapping to
     * this class.
     */
    public static IncludeHeaderBrandBinding bind(@NonNull View view) {
        return (IncludeHeaderBrandBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_brand);
    }
}

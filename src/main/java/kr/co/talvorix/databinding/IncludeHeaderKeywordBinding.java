/*
 * Holds the views of the keyword header layout: the ConstraintLayout root as container and the
 * cartCountView TextView. The static methods create a binding for that layout in two ways. The
 * inflate overloads inflate a new tree through ViewDataBinding.inflateInternal with the
 * include_header_keyword id, and bind wraps a view that already exists. Both fields are final and
 * are filled by the subclass constructor.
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
 * Keyword result header: the header views and the cart count.
 */
public abstract class IncludeHeaderKeywordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView cartCountView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
     */
    protected IncludeHeaderKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView cartCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cartCountView = cartCountView;
    }

    @NonNull
    public static IncludeHeaderKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's application-wide default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHeaderKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding class the data binding
        // mapper registers for it.
        return ViewDataBinding.<IncludeHeaderKeywordBinding>inflateInternal(inflater, R.layout.include_header_keyword, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHeaderKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent is given and attachToRoot is false, so no container layout
        // params are applied.
        return ViewDataBinding.<IncludeHeaderKeywordBinding>inflateInternal(inflater, R.layout.include_header_keyword, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderKeywordBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component, without
        // inflating anything new.
        return (IncludeHeaderKeywordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_keyword);
    }
}

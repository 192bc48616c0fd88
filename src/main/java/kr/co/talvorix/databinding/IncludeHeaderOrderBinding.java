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
 * Order header (HeaderType.ORDER): close and title.
 */
public abstract class IncludeHeaderOrderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected IncludeHeaderOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static IncludeHeaderOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHeaderOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeHeaderOrderBinding>inflateInternal(inflater, R.layout.include_header_order, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHeaderOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<IncludeHeaderOrderBinding>inflateInternal(inflater, R.layout.include_header_order, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderOrderBinding bind(@NonNull View view) {
        return (IncludeHeaderOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_order);
    }
}

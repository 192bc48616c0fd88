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
 * One sibling category chip of the category header.
 */
public abstract class IncludeHeaderCppLpSiblingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @Nullable
    protected java.lang.String mTitle;

    protected IncludeHeaderCppLpSiblingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IncludeHeaderCppLpSiblingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHeaderCppLpSiblingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeHeaderCppLpSiblingItemBinding>inflateInternal(inflater, R.layout.include_header_cpp_lp_sibling_item, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHeaderCppLpSiblingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<IncludeHeaderCppLpSiblingItemBinding>inflateInternal(inflater, R.layout.include_header_cpp_lp_sibling_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderCppLpSiblingItemBinding bind(@NonNull View view) {
        return ViewDataBinding.<IncludeHeaderCppLpSiblingItemBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_cpp_lp_sibling_item);
    }
}

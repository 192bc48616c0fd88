package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.data.module.TitleItem;

/**
 * Abstract base for the title_module_vh layout. A subclass implements setItem and binds the item into
 * the title and subtitle views.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    // components
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    // data
    @Nullable
    protected TitleItem item;

    protected TextPairBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleView,
            TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * item is null until setItem stores a value, and null is an accepted argument.
     */
    public abstract void setItem(@Nullable TitleItem item);

    public static TextPairBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        // Uses the default component currently set on DataBindingUtil.
        return inflateWithComponent(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TextPairBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for title_module_vh does not extend
        // this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_module_vh, container, attachToParent, bindingComponent);
    }
}

/*
 * Binds one category entry from an SRPCategoryNavigatorCategoryModel. It inflates
 * R.layout.textItem3, exposes one TextView and holds the model, which is set through setItem; a
 * subclass implements setItem.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding3 extends ViewDataBinding {

    public final android.widget.TextView text;
    @Bindable
    protected kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel mItem;

    protected TextItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * Accepts null, and the subclass decides what the text view shows without a model.
     */
    public abstract void setItem(@Nullable kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item);

    @NonNull
    public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both overloads end here; the short one passes DataBindingUtil's default component.
        return ViewDataBinding.<TextItemBinding3>inflateInternal(inflater, kr.co.talvorix.R.layout.textItem3, root, attachToRoot, bindingComponent);
    }

}

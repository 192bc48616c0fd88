/*
 * Inflates R.layout.lp_category_big_item_vh and exposes its single TextView as a final field. The
 * three-argument inflate supplies the default binding component, and the four-argument one calls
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

public abstract class TitleTextBinding3 extends ViewDataBinding {

    public final android.widget.TextView text;

    protected TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView text
    ) {
        // The base constructor runs first, and then the text view is stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument makes inflateInternal return the binding typed as TitleTextBinding3.
        return ViewDataBinding.<TitleTextBinding3>inflateInternal(inflater, R.layout.lp_category_big_item_vh, root, attachToRoot, bindingComponent);
    }

}

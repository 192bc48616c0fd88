/*
 * Inflates the category_key_module_item_vh layout into a binding with a container and a title view
 * and no variables.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Returns the binding made for category_key_module_item_vh; if that layout is bound to
        // another class, the result fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_key_module_item_vh, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Both views are stored as given: container first, then title.
     */
    protected TextRowBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

}

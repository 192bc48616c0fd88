/*
 * Declares a text view and a divider from item_category_best_view_str, plus one CategoryData
 * variable. A subclass implements setItem to apply the value, and getItem returns the stored
 * field.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProductDataBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    protected kr.co.talvorix.data.module.CategoryData item;

    /**
     * titleText comes before divider here, the reverse of the field order.
     */
    protected ProductDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.view.View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
    }
    // static methods

    public static ProductDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_category_best_view_str, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations decide how the item reaches the views; null is accepted.
     */
    public abstract void setItem(@Nullable kr.co.talvorix.data.module.CategoryData item);

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.CategoryData getItem() {
        // The field is null until a subclass stores a value in item.
        return item;
    }
}

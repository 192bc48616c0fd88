/*
 * Describes the item_filter_category layout as title and count texts, a divider and a check icon,
 * bound to one SearchFilterCategory. Inflation goes through ViewDataBinding.inflateInternal, and
 * the model is pushed in through the abstract setFilterCategory.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SearchFilterCategory;

@SuppressWarnings("unused")
abstract public class FilterCategoryBinding extends ViewDataBinding {

    /**
     * Only a subclass sets this; nothing here reads it, and no getter exposes it.
     */
    protected SearchFilterCategory mFilterCategory;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView checkIcon;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected FilterCategoryBinding(Object component, View root, int localFieldCount, TextView titleText, TextView countText, View divider, ImageView checkIcon) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.countText = countText;
        this.divider = divider;
        this.checkIcon = checkIcon;
    }

    @NonNull
    public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for item_filter_category; with attachToRoot true, the inflated view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_category, root, attachToRoot, component);
    }

    public abstract void setFilterCategory(@Nullable SearchFilterCategory filterCategory);
}

/*
 * Binds one left-menu category group row: it inflates R.layout.item_left_menu_category_group_item,
 * exposes the title, container, divider and indicator views, and carries a bindable
 * LeftMenuCategoryGroupItem. Callers pass the item through setCategory, whose body comes from a
 * concrete subclass. The inflate overloads only create the binding and assign no item.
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

public abstract class CategoryItemBinding4 extends ViewDataBinding {

    public final android.widget.TextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;
    public final android.view.View indicator;
    @Bindable
    protected kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem mCategory;

    protected CategoryItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.view.View divider
            , android.view.View indicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.divider = divider;
        this.indicator = indicator;
    }

    /**
     * Accepts null, and the implementing subclass decides what the row shows without a category.
     */
    public abstract void setCategory(@Nullable kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem category);

    @NonNull
    public static CategoryItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both overloads end here; the short one passes the default binding component.
        return ViewDataBinding.<CategoryItemBinding4>inflateInternal(inflater, R.layout.item_left_menu_category_group_item, root, attachToRoot, bindingComponent);
    }

}

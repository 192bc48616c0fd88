/*
 * Abstract binding for a layout that holds a RecyclerView and a ViewPager2 as public final fields
 * and has no data variables. The static inflate methods build
 * R.layout.three_row_item_list_module_vh through ViewDataBinding.inflateInternal, and callers
 * attach adapters through the fields.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.R;

public abstract class PagerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The two views are stored in the order the subclass passes them: the RecyclerView first, then
     * the ViewPager2.
     */
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
    /**
     * Uses DataBindingUtil's default component and delegates to the full overload.
     */
    public static PagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only lends layout parameters and the caller must add the
     * returned root view.
     */
    public static PagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.three_row_item_list_module_vh, root, attachToRoot, bindingComponent);
    }
}

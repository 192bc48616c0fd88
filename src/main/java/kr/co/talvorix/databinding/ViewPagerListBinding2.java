/*
 * Abstract binding for a layout that holds a RecyclerView and a ViewPager2 as public final fields
 * and has no data variables. The static inflate methods build R.layout.view_pager_list through
 * ViewDataBinding.inflateInternal, and callers set adapters through the fields.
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

public abstract class ViewPagerListBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views are assigned in argument order, the RecyclerView first and then the ViewPager2.
     */
    protected ViewPagerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
    /**
     * Falls back to DataBindingUtil's default component and delegates to the full overload.
     */
    public static ViewPagerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view joins root; with false, root only supplies layout
     * parameters.
     */
    public static ViewPagerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_list, root, attachToRoot, bindingComponent);
    }
}

/*
 * Abstract binding for the simple_item_grid_module_vh layout that exposes a root constraint
 * layout, a RecyclerView, a ViewPager2 and a NestedScrollableHostViewPager2 as public final
 * fields. It declares no variables, so the views carry no data bindings, and the inflate pair
 * builds instances from the layout resource.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class PagerSectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostViewPager2 nestedPager;

    /**
     * The subclass passes each view it found in the inflated tree; they are stored once and never
     * replaced.
     */
    protected PagerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.viewpager2.widget.ViewPager2 pager
        , kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostViewPager2 nestedPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.pager = pager;
        this.nestedPager = nestedPager;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one was registered
     * app-wide.
     */
    @NonNull
    public static PagerSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Root may be null when attachToRoot is false.
     */
    @NonNull
    public static PagerSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.simple_item_grid_module_vh, root, attachToRoot, bindingComponent);
    }
}

/*
 * Abstract binding for the brand_pick_v2_vh layout exposing a ViewPager2, a RecyclerView and the
 * root constraint layout, plus a BrandPickV2Data item variable. The concrete subclass implements
 * setItem and stores the item in mItem, which getItem returns.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class PagerListBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Called once by the subclass; the three view references are final from here on.
     */
    protected PagerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
    //variables
    protected kr.co.talvorix.data.module.BrandPickV2Data mItem;

    //methods
    public abstract void setItem(@Nullable kr.co.talvorix.data.module.BrandPickV2Data item);

    @NonNull
    public static PagerListBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout id; root may be null when attachToRoot is false.
     */
    @NonNull
    public static PagerListBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.brand_pick_v2_vh, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns null until an item has been stored; reading it does not schedule a rebind.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.BrandPickV2Data getItem() {
        return mItem;
    }
}

/*
 * Inflates R.layout.big_banner_v3_vh and exposes a ViewPager2 together with header. header is the
 * nested DividerBinding2 of an included layout, not a view. Both inflate overloads end in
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

public abstract class PagerBinding3 extends ViewDataBinding {

    /**
     * A nested binding, not a view; reach the included layout's views through header's own fields.
     */
    public final kr.co.talvorix.databinding.DividerBinding2 header;
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected PagerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , kr.co.talvorix.databinding.DividerBinding2 header
            , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        // The base constructor runs before the nested binding and the pager are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.pager = pager;
    }

    @NonNull
    public static PagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<PagerBinding3>inflateInternal(inflater, R.layout.big_banner_v3_vh, root, attachToRoot, bindingComponent);
    }

}

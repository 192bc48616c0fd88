/*
 * Abstract binding for the three_by_two_item_list_module_vh layout that exposes a RecyclerView and
 * a ViewPager2 with no binding variables. The inflate pair creates instances from that layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class RecyclerPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * Stores the two views handed in by the subclass; both fields are final and non-null.
     */
    protected RecyclerPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.viewpager2.widget.ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.pager = pager;
    }

    @NonNull
    public static RecyclerPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the fixed layout id; when attachToRoot is false, root only supplies layout params and
     * may be null.
     */
    @NonNull
    public static RecyclerPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.three_by_two_item_list_module_vh, root, attachToRoot, bindingComponent);
    }
}

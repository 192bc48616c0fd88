/*
 * Gives typed access to the views of the srp_filter_list layout and inflates it through
 * ViewDataBinding. Handling an SRPSelectedFilterListModel is left to a subclass's setData, and
 * this class itself sets no view state.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SRPSelectedFilterListModel;

/**
 * Abstract base for layout e3, bound to an SRPSelectedFilterListModel. It holds two separate
 * RecyclerViews, listView and recyclerView, so take care not to confuse them.
 */
@SuppressWarnings("unused")
abstract public class ListSectionBinding extends ViewDataBinding {

    /**
     * Protected storage for the bound model; nothing in this class writes it, and there is no
     * getter.
     */
    protected SRPSelectedFilterListModel mData;

    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View loadingView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * groupView affects several views at once.
     */
    @NonNull
    public final Group groupView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * A subclass must pass the views in exactly this order. Both lists share the RecyclerView
     * type, so swapping listView and recyclerView would still compile.
     */
    protected ListSectionBinding(Object component, View root, int localFieldCount, ImageView thumbnailView, ImageView iconView, View dividerView, RecyclerView listView, View emptyView, View loadingView, Group groupView, RecyclerView recyclerView, TextView titleText) {
        super(component, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.groupView = groupView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates srp_filter_list; the three-argument overload arrives here with the default
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.srp_filter_list, root, attachToRoot, component);
    }

    public abstract void setData(@Nullable SRPSelectedFilterListModel data);
}

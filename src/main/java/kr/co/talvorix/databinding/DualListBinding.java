/*
 * Abstract binding for a layout with two RecyclerViews, a divider and a label inside a root
 * ConstraintLayout, all exposed as public final fields. It has no data variables. The static
 * inflate methods build R.layout.brand_tab_module_vh through ViewDataBinding.inflateInternal, and
 * callers drive the lists and label through the fields.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

public abstract class DualListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;

    /**
     * Argument order matters: the first RecyclerView becomes topList and the second becomes
     * bottomList.
     */
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView topList
        , RecyclerView bottomList
        , View divider
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.divider = divider;
        this.label = label;
    }
    /**
     * Falls back to the default DataBindingComponent registered with DataBindingUtil.
     */
    public static DualListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; with false the caller adds the
     * binding's root view itself.
     */
    public static DualListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.brand_tab_module_vh, root, attachToRoot, bindingComponent);
    }
}

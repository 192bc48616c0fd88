/*
 * Abstract binding whose layout exposes a single RecyclerView as a public final field and has no
 * data variables. The static inflate methods build R.layout.simple_item_list_module_v2_vh through
 * ViewDataBinding.inflateInternal and return the binding for it.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Supplies the default DataBindingComponent from DataBindingUtil.
     */
    public static RecyclerBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root; false leaves the caller to attach it.
     */
    public static RecyclerBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.simple_item_list_module_v2_vh, root, attachToRoot, bindingComponent);
    }
}

/*
 * Holds typed references to a container and two RecyclerViews from the time_deal_module_vh layout.
 * It binds no variables, so whatever the lists show must be supplied by the caller. The static
 * inflate methods create the binding from that layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DoubleRecyclerBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;

    /**
     * _localFieldCount goes straight to the base class; subclasses supply the three views already
     * resolved from the layout.
     */
    protected DoubleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstList = firstList;
        this.secondList = secondList;
    }
    // static methods

    public static DoubleRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DoubleRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type, so the binding of time_deal_module_vh must extend
        // DoubleRecyclerBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.time_deal_module_vh, root, attachToRoot, bindingComponent);
    }
}

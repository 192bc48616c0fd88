/*
 * Gives typed access to the views of the rapid_rise_keyword_list_vh layout: two ConstraintLayouts,
 * two TextViews and a FlowLayout. It binds no variables, so text and child views are set by
 * whoever holds the binding. The static inflate methods create it.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FlowTagLayoutBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.FlowLayout flowLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The parameters arrive as bottom, top, flow, subtitle, title, which differs from the field
     * declaration order; a subclass must pass views in this order or the fields are swapped.
     */
    protected FlowTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , kr.co.talvorix.arklibrary.widget.ui.FlowLayout flowLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.flowLayout = flowLayout;
        this.subtitleView = subtitleView;
        this.topLayout = topLayout;
        this.titleView = titleView;
    }
    // static methods

    public static FlowTagLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FlowTagLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding of the inflated layout, cast to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rapid_rise_keyword_list_vh, root, attachToRoot, bindingComponent);
    }
}

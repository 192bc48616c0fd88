/*
 * Binds the item_refresh layout without naming any of its views or variables, so only the root
 * view is reachable, through the base class's getRoot.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

public abstract class LayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passes everything to the base class; there are no fields to set.
     */
    protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // static methods

    public static LayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_refresh, root, attachToRoot, bindingComponent);
    }
}

/*
 * Exposes a divider, an icon and a label from item_filter_shipping_content, with no bound
 * variables. Callers create it through the static inflate methods and then set the icon and label
 * themselves.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class IconTextBinding4 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * The divider is typed as a plain View, so any view class in the layout fits that slot.
     */
    protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    // static methods

    public static IconTextBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IconTextBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned binding is cast to IconTextBinding4, so the layout's binding class must
        // extend it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_shipping_content, root, attachToRoot, bindingComponent);
    }
}

/*
 * Gives typed access to an icon and three text views from category_item_page_module_v2_item_vh,
 * with no bound variables. The static inflate methods create the binding, and callers then write
 * the title, subtitle and price text themselves.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageTextBinding10 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Views must be passed as title, icon, subtitle, price, which differs from the order of the
     * field declarations.
     */
    protected ImageTextBinding10(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    // static methods

    public static ImageTextBinding10 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageTextBinding10 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates category_item_page_module_v2_item_vh and casts its binding to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.category_item_page_module_v2_item_vh, root, attachToRoot, bindingComponent);
    }
}

/*
 * Exposes the container, the banner, help, search and close images, and the cart count text of the
 * include_header_outlet_common layout as public final fields, with no variables or expressions.
 * Callers get it through one of three inflate overloads or through bind on an existing view. Each
 * of these uses the default DataBindingComponent unless a component is given, and the layout id
 * tells inflateInternal which concrete binding to build.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Outlet header (HeaderType.OUTLET_COMMON): banner, close, search, help and the cart count.
 */
public abstract class HeaderOutletBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.ImageView helpImage;

    @NonNull
    public final android.widget.ImageView searchImage;

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final android.widget.TextView cartCount;

    /**
     * The views are looked up before this runs, so the constructor only stores them after the
     * superclass has kept the root and the local field count.
     */
    protected HeaderOutletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.ImageView bannerImage,
            android.widget.ImageView helpImage,
            android.widget.ImageView searchImage,
            android.widget.ImageView closeImage,
            android.widget.TextView cartCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bannerImage = bannerImage;
        this.helpImage = helpImage;
        this.searchImage = searchImage;
        this.closeImage = closeImage;
        this.cartCount = cartCount;
    }

    @NonNull
    public static HeaderOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<HeaderOutletBinding>inflateInternal(inflater, R.layout.include_header_outlet_common, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderOutletBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut uses no parent and does not attach, for callers that add the view
        // themselves.
        return ViewDataBinding.<HeaderOutletBinding>inflateInternal(inflater, R.layout.include_header_outlet_common, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderOutletBinding bind(@NonNull View view) {
        // view has to be the root of an inflated include_header_outlet_common for the cast to
        // succeed.
        return (HeaderOutletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_outlet_common);
    }
}

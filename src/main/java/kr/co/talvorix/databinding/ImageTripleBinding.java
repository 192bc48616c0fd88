/*
 * Abstract binding that offers three image views and a label as fixed public fields. They are
 * built either by a subclass constructor or through the static inflate pair from the
 * include_header_cart layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for include_header_cart. It holds three icons and a label text, and has no binding
 * variables.
 */
abstract public class ImageTripleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.ImageView thirdIcon;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Each argument is stored once; the fields are final and annotated non-null, so subclasses
     * must pass real views.
     */
    protected ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.labelText = labelText;
    }

    /**
     * Same as the four-argument form, using the default binding component from DataBindingUtil,
     * which is null unless one was set app-wide.
     */
    @NonNull
    public static ImageTripleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated header is added to root; when false, root only
     * supplies layout params.
     */
    @NonNull
    public static ImageTripleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if include_header_cart is bound by an ImageTripleBinding subclass.
        return ViewDataBinding.inflateInternal(inflater, kr.co.talvorix.R.layout.include_header_cart, root, attachToRoot, bindingComponent);
    }
}

/*
 * Callers get this binding through the two static inflate methods, where the three-argument one
 * supplies DataBindingUtil's default component to the four-argument one. They then work with
 * leftImage, rightImage and container directly, since the binding sets nothing on them.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes a container and two images from skeleton_layout, with no bound variables.
 */
public abstract class TwoImageBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;

    /**
     * The images come before the container in the parameters, the reverse of the field order.
     */
    protected TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }
    // static methods

    public static TwoImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is passed through unchanged, even when it is null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TwoImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on skeleton_layout producing this binding type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.skeleton_layout, root, attachToRoot, bindingComponent);
    }
}

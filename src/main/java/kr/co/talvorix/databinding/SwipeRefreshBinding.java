/*
 * Holds the root layout, an animated loading image, a CustomSwipeRefreshLayout, an included
 * toolbar binding and a FrameLayout container. It has no variables and no inflate helpers, so
 * instances come only from concrete subclasses.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwipeRefreshBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingImage;
    @NonNull
    public final kr.co.talvorix.ui.custom_ui.CustomSwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The toolbar is itself a binding, so its views are reached through this field, not directly.
     */
    @NonNull
    public final kr.co.talvorix.databinding.ImageTextBinding8 toolbar;

    /**
     * The parameter order differs from the field order; the container comes last.
     */
    protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingImage
        , kr.co.talvorix.ui.custom_ui.CustomSwipeRefreshLayout refreshLayout
        , kr.co.talvorix.databinding.ImageTextBinding8 toolbar
        , android.widget.FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingImage = loadingImage;
        this.refreshLayout = refreshLayout;
        this.root = root;
        this.toolbar = toolbar;
    }
}

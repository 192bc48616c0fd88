/*
 * Holds references to the home screen's views: an app bar with a collapsing toolbar, a
 * NestedCoordinatorLayout, a ViewPager2 and a TabLayout, an image and an animation view, a content
 * ConstraintLayout and a FrameLayout. It also holds the bindings of two nested layouts and a
 * bindable HomeViewModel. A subclass resolves every view and passes it to the constructor, and
 * this class only stores the views. No inflate factory or view-model setter is declared here.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeMainBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * A nested binding rather than a view; the header's views are reached through its own fields.
     */
    public final kr.co.talvorix.databinding.HeaderMainBinding headerBinding;
    public final kr.co.talvorix.view.custom.NestedCoordinatorLayout coordinator;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final android.widget.ImageView image;
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animation;
    /**
     * Also a nested binding, for the floating top button layout; its views are reached through its
     * own fields, not through this class.
     */
    public final kr.co.talvorix.databinding.FloatingTopButtonBaseBinding bottomBinding;
    public final android.widget.FrameLayout frame;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @Bindable
    protected kr.co.talvorix.ui.home.ui.HomeViewModel mViewModel;

    protected HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , kr.co.talvorix.databinding.HeaderMainBinding headerBinding
            , kr.co.talvorix.view.custom.NestedCoordinatorLayout coordinator
            , androidx.constraintlayout.widget.ConstraintLayout content
            , android.widget.ImageView image
            , kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView animation
            , kr.co.talvorix.databinding.FloatingTopButtonBaseBinding bottomBinding
            , android.widget.FrameLayout frame
            , androidx.viewpager2.widget.ViewPager2 pager
            , com.google.android.material.tabs.TabLayout tabs
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
    ) {
        // The base constructor runs first; then each of the eleven references is stored once, in
        // the order of the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.coordinator = coordinator;
        this.content = content;
        this.image = image;
        this.animation = animation;
        this.bottomBinding = bottomBinding;
        this.frame = frame;
        this.pager = pager;
        this.tabs = tabs;
        this.collapsingToolbar = collapsingToolbar;
    }

}

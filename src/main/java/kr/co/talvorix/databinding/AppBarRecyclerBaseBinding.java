/*
 * Gives typed access to the views of fragment_boutique: an app bar holding an included header
 * image, a coordinator layout, an included floating top button, a content layout with a recycler
 * view, a loading animation and a swipe-to-refresh wrapper. No data variables are declared, so
 * callers set up every view through these public fields. The static inflate overloads build the
 * tree, and bind attaches to one that already exists. Every path ends at the same layout id.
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
 * BoutiqueFragment: image header, the module list and the top button.
 */
public abstract class AppBarRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * A nested binding for an included layout; the header's own views sit behind this object, not
     * directly on this class.
     */
    @NonNull
    public final kr.co.talvorix.databinding.IncludeHeaderImageBinding headerLayout;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Another included layout's binding, so the top button's views are reached through it.
     */
    @NonNull
    public final kr.co.talvorix.databinding.FloatingTopButtonBaseBinding floatingTopLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView;

    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores each reference once; the concrete subclass finds the views in the inflated tree and
     * passes them in, in the order of the parameters.
     */
    protected AppBarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            kr.co.talvorix.databinding.IncludeHeaderImageBinding headerLayout,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            kr.co.talvorix.databinding.FloatingTopButtonBaseBinding floatingTopLayout,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView,
            kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.floatingTopLayout = floatingTopLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static AppBarRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so this overload matches the four-argument form
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root right away; with a null root
        // nothing is attached.
        return ViewDataBinding.<AppBarRecyclerBaseBinding>inflateInternal(inflater, R.layout.fragment_boutique, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarRecyclerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root must be added to a
        // container by the caller.
        return ViewDataBinding.<AppBarRecyclerBaseBinding>inflateInternal(inflater, R.layout.fragment_boutique, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarRecyclerBaseBinding bind(@NonNull View view) {
        // Binds a tree that was inflated elsewhere; the cast assumes the view came from
        // fragment_boutique.
        return (AppBarRecyclerBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_boutique);
    }
}

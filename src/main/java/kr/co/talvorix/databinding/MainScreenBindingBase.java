/*
 * Holds typed references to the views of the fragment_ranking layout, and offers static ways to
 * inflate that layout or attach to a view already inflated from it. Each inflate or bind path ends
 * in a ViewDataBinding helper that takes the layout id. Because the class is abstract, the
 * instance always comes from a subclass, whose constructor passes the found views to the protected
 * constructor here, which stores them in final fields.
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
 * RankingFragment: common header, the tab list, the ranking list and the top button.
 */
public abstract class MainScreenBindingBase extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a plain view, so the header's own
     * views are reached through it.
     */
    @NonNull
    public final kr.co.talvorix.databinding.CollapsingHeaderBinding header;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;

    /**
     * Also an included layout's binding, so the top button's views are reached through this field,
     * not directly.
     */
    @NonNull
    public final kr.co.talvorix.databinding.FloatingTopButtonBaseBinding floatingTopBinding;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout skeletonRoot;

    @NonNull
    public final kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView;

    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The subclass supplies the views in this exact order. Swapping two arguments of the same type
     * would still compile but would store the wrong view.
     */
    protected MainScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            kr.co.talvorix.databinding.CollapsingHeaderBinding header,
            androidx.recyclerview.widget.RecyclerView tabRecyclerView,
            kr.co.talvorix.databinding.FloatingTopButtonBaseBinding floatingTopBinding,
            androidx.constraintlayout.widget.ConstraintLayout skeletonRoot,
            kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView,
            kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        // Passes the component, the root and the count of observed fields up to ViewDataBinding
        // before any field is set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabRecyclerView = tabRecyclerView;
        this.floatingTopBinding = floatingTopBinding;
        this.skeletonRoot = skeletonRoot;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters. When
     * attachToRoot is true, the inflated view is also added to root.
     */
    @NonNull
    public static MainScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MainScreenBindingBase>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout attributes on the layout's top view are not applied until
     * the caller adds the view to a parent.
     */
    @NonNull
    public static MainScreenBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<MainScreenBindingBase>inflateInternal(inflater, R.layout.fragment_ranking, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this only for a view inflated from fragment_ranking. The cast throws ClassCastException
     * if the binding returned is of another type.
     */
    public static MainScreenBindingBase bind(@NonNull View view) {
        return (MainScreenBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ranking);
    }
}

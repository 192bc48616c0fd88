/*
 * Abstract data binding for a layout that combines a swipe-refresh container, a content layout, an
 * orientation-aware RecyclerView and an animated loading image. It also holds nested header and
 * floating bindings. It has no inflate method, so instances come only through a subclass calling
 * the protected constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

/**
 * Two fields are nested bindings, not views: header and floating.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageOnlyBinding3 floating;
    public final HeaderOutletBinding header;
    public final ArkAnimationImageView loadingView;
    public final OrientationAwareRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each parameter has a distinct type, so a misordered subclass call fails to compile instead
     * of wiring the wrong view.
     */
    protected ProductListBinding(Object bindingComponent, View root, int localFieldCount, HeaderOutletBinding header, ImageOnlyBinding3 floating, ConstraintLayout contentLayout, OrientationAwareRecyclerView recyclerView, ArkAnimationImageView loadingView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.floating = floating;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}

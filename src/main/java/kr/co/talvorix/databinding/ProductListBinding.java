package kr.co.talvorix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

/**
 * Two fields are nested bindings, not views: headerOutlet and floatingTopButton.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageOnlyBinding3 floatingTopButton;
    public final HeaderOutletBinding headerOutlet;
    public final ArkAnimationImageView loadingAnimation;
    public final OrientationAwareRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter order differs from field order. Keep callers positional against this signature,
     * not against the field list.
     */
    protected ProductListBinding(Object bindingComponent, View root, int localFieldCount, HeaderOutletBinding headerOutlet, ImageOnlyBinding3 floatingTopButton, ConstraintLayout contentLayout, OrientationAwareRecyclerView recyclerView, ArkAnimationImageView loadingAnimation, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerOutlet = headerOutlet;
        this.floatingTopButton = floatingTopButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}

/*
 * Gives typed access to the views of fragment_all_item_list: an app bar with an included header, a
 * coordinator container, an included floating layout, a content layout holding a recycler view, a
 * loading animation and a swipe-to-refresh wrapper. The binding holds no data variables, so
 * callers drive every view through these fields. Four static entry points either inflate the
 * layout or attach to a view that already exists, and each ends in the same layout id so the same
 * binding class comes back.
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
 * AllItemListFragment: simple header, the item list and the top button.
 */
public abstract class AllItemListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Holds the binding of an included layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final kr.co.talvorix.databinding.ImageTextBinding8 layoutHeader;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout webOverlayContainer;

    /**
     * Also an included layout's binding; the floating layout's views are reached through it.
     */
    @NonNull
    public final kr.co.talvorix.databinding.ImageOnlyBinding3 layoutFloating;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView;

    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only stores the references it is given; the concrete subclass resolves each view from the
     * inflated tree before calling it, so none of these fields are looked up again later.
     */
    protected AllItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            kr.co.talvorix.databinding.ImageTextBinding8 layoutHeader,
            androidx.coordinatorlayout.widget.CoordinatorLayout webOverlayContainer,
            kr.co.talvorix.databinding.ImageOnlyBinding3 layoutFloating,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView recyclerView,
            kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView loadingView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.layoutHeader = layoutHeader;
        this.webOverlayContainer = webOverlayContainer;
        this.layoutFloating = layoutFloating;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static AllItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so this overload behaves the same as the
        // four-argument one called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root at once; root may be null, in
        // which case nothing is attached.
        return ViewDataBinding.<AllItemListBinding>inflateInternal(inflater, R.layout.fragment_all_item_list, root, attachToRoot, component);
    }

    @NonNull
    public static AllItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<AllItemListBinding>inflateInternal(inflater, R.layout.fragment_all_item_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AllItemListBinding bind(@NonNull View view) {
        // For a view tree that was already inflated; the cast holds only if the view came from
        // fragment_all_item_list.
        return (AllItemListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_all_item_list);
    }
}

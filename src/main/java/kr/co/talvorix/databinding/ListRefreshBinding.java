/*
 * Holds the views of a list screen: header, footer and bottom areas, a plain RecyclerView, an
 * OrientationAwareRecyclerView and a custom swipe-refresh layout. Two nested bindings cover the
 * empty and loading states. It declares no variables and no inflate methods, so a subclass
 * supplies every field through the constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;
import kr.co.talvorix.view.custom.CustomSwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageOnlyBinding3 emptyView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OrientationAwareRecyclerView orientationRecyclerView;
    @NonNull
    public final RecyclerPanelBinding loadingView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CustomSwipeRefreshLayout refreshLayout;

    /**
     * Fields are stored in parameter order. The two ConstraintLayouts and the two LinearLayouts
     * share types, so a swapped argument compiles but binds the wrong view.
     */
    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RecyclerView recyclerView, ImageOnlyBinding3 emptyView, ConstraintLayout contentLayout, OrientationAwareRecyclerView orientationRecyclerView, RecyclerPanelBinding loadingView, ConstraintLayout footerLayout, LinearLayout bottomLayout, CustomSwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.orientationRecyclerView = orientationRecyclerView;
        this.loadingView = loadingView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
    }

}

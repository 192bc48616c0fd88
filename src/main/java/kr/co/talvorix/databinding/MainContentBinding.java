package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

/**
 * Base for fragment_hot_deal: the header (include_header_common), the deal grid, the pinned copy of
 * the category row (rv), the floating top button (floating_top_button) and the loading animation.
 * Has no inflate helpers; only subclasses create it.
 */
public abstract class MainContentBinding extends ViewDataBinding {
    public final CollapsingHeaderBinding appBarContent;
    public final ImageOnlyBinding3 imageOnly;
    public final RecyclerView rv;
    public final OrientationAwareRecyclerView orientationAwareList;
    public final ArkAnimationImageView animationImage;
    public final SwipeRefreshLayout refreshLayout;

    protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingHeaderBinding appBarContent, ImageOnlyBinding3 imageOnly, RecyclerView rv, OrientationAwareRecyclerView orientationAwareList, ArkAnimationImageView animationImage, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarContent = appBarContent;
        this.imageOnly = imageOnly;
        this.rv = rv;
        this.orientationAwareList = orientationAwareList;
        this.animationImage = animationImage;
        this.refreshLayout = refreshLayout;
    }
}

/*
 * Abstract binding that holds the views of a refreshable list screen. It has a SwipeRefreshLayout,
 * two recycler views, an animation image and a container, plus four nested bindings for included
 * layouts. It declares no variables and no inflate method, so instances come from a subclass
 * constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
  /**
   * header, footer, empty and loadingState are bindings of included layouts; their inner views are
   * reached through these objects rather than through ids on this layout.
   */
  @NonNull
  public final ProfileCardBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageOnlyBinding3 footer;

  @NonNull
  public final RecyclerDividerBinding empty;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OrientationAwareRecyclerView orientationRecyclerView;

  @NonNull
  public final RecyclerPanelBinding loadingState;

  @NonNull
  public final ArkAnimationImageView animationImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only assigns fields. Nothing is inflated, tagged or bound here, so every reference must
   * already be mapped by the caller.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileCardBinding header, RecyclerView recyclerView, ImageOnlyBinding3 footer,
      RecyclerDividerBinding empty, ConstraintLayout container,
      OrientationAwareRecyclerView orientationRecyclerView, RecyclerPanelBinding loadingState,
      ArkAnimationImageView animationImage, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.empty = empty;
    this.container = container;
    this.orientationRecyclerView = orientationRecyclerView;
    this.loadingState = loadingState;
    this.animationImage = animationImage;
    this.refreshLayout = refreshLayout;
  }
}

package kr.co.talvorix.ui.srp.ui;

import androidx.recyclerview.widget.RecyclerView;

@dagger.internal.e_2
@dagger.internal.x_2
public final class SrpRecycledPoolInjector implements t4.g_2<SRPFragment> {
  /**
   * Writes the field directly, so moduleRecyclerViewPool must stay non-private in SRPFragment.
   */
  public static void injectRecycledViewPool(SRPFragment instance,
      RecyclerView.RecycledViewPool recycledViewPool) {
    instance.moduleRecyclerViewPool = recycledViewPool;
  }
}

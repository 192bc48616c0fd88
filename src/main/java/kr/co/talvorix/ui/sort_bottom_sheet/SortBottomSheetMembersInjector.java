package kr.co.talvorix.ui.sort_bottom_sheet;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
public final class SortBottomSheetMembersInjector implements t4.g_2<SortBottomSheet2> {
  /**
   * Assigns the field directly with no null check, so recyclerViewPool must stay visible to this
   * package.
   */
  public static void injectRecycledViewPool(SortBottomSheet2 instance, RecyclerView.RecycledViewPool recycledViewPool) {
    instance.recyclerViewPool = recycledViewPool;
  }
}

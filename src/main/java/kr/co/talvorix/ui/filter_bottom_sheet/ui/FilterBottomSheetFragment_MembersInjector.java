package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.e_2;
import dagger.internal.x_2;

import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels;

@e_2
@x_2
public final class FilterBottomSheetFragment_MembersInjector implements t4.g_2<FilterBottomSheetFragment> {
  /**
   * Both setters write the fragment's fields directly, so those fields must stay non-private and
   * in this package.
   */
  public static void injectRecycledViewPool(FilterBottomSheetFragment instance,
      RecyclerView.RecycledViewPool moduleRecyclerViewPool) {
    instance.moduleRecyclerViewPool = moduleRecyclerViewPool;
  }

  public static void injectRepository(FilterBottomSheetFragment instance, FilterLabels filterRepository) {
    instance.filterRepository = filterRepository;
  }
}

package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.hilt.e_2;

@d5.a_2
@e_2
@f5.e_2
public interface FilterBottomSheetComponent {
  /**
   * Called at most once per fragment instance, from
   * Hilt_BaseFilterBottomSheetFragment.injectFragment.
   */
  void inject(FilterBottomSheetFragment fragment);
}

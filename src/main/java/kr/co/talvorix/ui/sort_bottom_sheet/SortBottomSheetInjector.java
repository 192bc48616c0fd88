package kr.co.talvorix.ui.sort_bottom_sheet;

import dagger.hilt.e_2;

@d5.a_2
@e_2
@f5.e_2
public interface SortBottomSheetInjector {
  /**
   * BaseSortBottomSheet.injectOnce calls this on the component after casting it.
   */
  void inject(SortBottomSheet2 sortBottomSheet2);

}

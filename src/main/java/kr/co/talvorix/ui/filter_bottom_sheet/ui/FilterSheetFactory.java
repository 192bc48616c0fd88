package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterItemsData;
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels;

@e_2
@x_2
@y_2
public final class FilterSheetFactory implements dagger.internal.h_2<FilterBottomSheetViewModel> {
  private y5.c filterDataProvider;

  private y5.c repositoryProvider;

  @Override
  public FilterBottomSheetViewModel get() {
    // Both providers are read on every call. The casts throw ClassCastException if either provider
    // yields another type.
    return newInstance((FilterItemsData) filterDataProvider.get(), (FilterLabels) repositoryProvider.get());
  }

  public static FilterBottomSheetViewModel newInstance(FilterItemsData filterData,
      FilterLabels repository) {
    return new FilterBottomSheetViewModel(filterData, repository);
  }
}

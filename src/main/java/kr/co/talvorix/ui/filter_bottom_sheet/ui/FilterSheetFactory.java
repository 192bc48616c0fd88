/*
 * Builds FilterBottomSheetViewModel objects for injection. get pulls a FilterItemsData and a
 * FilterLabels from the two stored providers and casts them from the untyped fields. It then
 * passes them, in that order, to newInstance, which calls the view model constructor, so each get
 * call creates a new view model.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;


import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterItemsData;
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FilterSheetFactory implements dagger.internal.Factory<FilterBottomSheetViewModel> {
  private javax.inject.Provider<?> filterDataProvider;

  private javax.inject.Provider<?> repositoryProvider;

  public FilterSheetFactory(javax.inject.Provider<FilterItemsData> filterDataProvider,
      javax.inject.Provider<FilterLabels> repositoryProvider) {
    this.filterDataProvider = filterDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterBottomSheetViewModel get() {
    return newInstance((FilterItemsData) filterDataProvider.get(), (FilterLabels) repositoryProvider.get());
  }

  public static FilterBottomSheetViewModel newInstance(FilterItemsData filterData,
      FilterLabels repository) {
    return new FilterBottomSheetViewModel(filterData, repository);
  }
}

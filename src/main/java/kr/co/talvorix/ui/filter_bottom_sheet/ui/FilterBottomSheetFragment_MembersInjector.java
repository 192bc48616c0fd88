/*
 * Fills the injectable fields of a FilterBottomSheetFragment. injectMembers asks each provider for
 * a value and hands it to a static setter, which assigns the matching field on the instance
 * directly. The RecycledViewPool is set before the FilterLabels repository, and every
 * injectMembers call asks both providers again.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui;

import androidx.recyclerview.widget.RecyclerView;


import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class FilterBottomSheetFragment_MembersInjector implements dagger.MembersInjector<FilterBottomSheetFragment> {
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  private final javax.inject.Provider<FilterLabels> filterRepositoryProvider;

  public FilterBottomSheetFragment_MembersInjector(
      javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider,
      javax.inject.Provider<FilterLabels> filterRepositoryProvider) {
    this.recycledViewPoolProvider = recycledViewPoolProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public void injectMembers(FilterBottomSheetFragment instance) {
    injectRecycledViewPool(instance, recycledViewPoolProvider.get());
    injectRepository(instance, filterRepositoryProvider.get());
  }

  public static void injectRecycledViewPool(FilterBottomSheetFragment instance,
      RecyclerView.RecycledViewPool moduleRecyclerViewPool) {
    // The field is written directly, so moduleRecyclerViewPool on the fragment must be visible to
    // this package.
    instance.moduleRecyclerViewPool = moduleRecyclerViewPool;
  }

  public static void injectRepository(FilterBottomSheetFragment instance, FilterLabels filterRepository) {
    instance.filterRepository = filterRepository;
  }
}

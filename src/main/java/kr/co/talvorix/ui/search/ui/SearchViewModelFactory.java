/*
 * Creates a SearchViewModel from a paging source and app preferences. On each call, get reads both
 * providers, the paging source first, and passes them to newInstance, so every call builds a new
 * ViewModel with whatever instances those providers return.
 */
package kr.co.talvorix.ui.search.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.search.data.SearchPagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * Wildcard-typed; get casts each provider's value to the matching constructor parameter type.
   */
  private javax.inject.Provider<?> dataProvider;

  private javax.inject.Provider<?> coreProvider;

  public SearchViewModelFactory(javax.inject.Provider<SearchPagingSource> dataProvider,
      javax.inject.Provider<AppPreferences> coreProvider) {
    this.dataProvider = dataProvider;
    this.coreProvider = coreProvider;
  }

  public static SearchViewModelFactory create(javax.inject.Provider<SearchPagingSource> dataProvider,
      javax.inject.Provider<AppPreferences> coreProvider) {
    return new SearchViewModelFactory(dataProvider, coreProvider);
  }

  public static SearchViewModel newInstance(SearchPagingSource data, AppPreferences core) {
    return new SearchViewModel(data, core);
  }

  @Override
  public SearchViewModel get() {
    return newInstance((SearchPagingSource) dataProvider.get(), (AppPreferences) coreProvider.get());
  }
}

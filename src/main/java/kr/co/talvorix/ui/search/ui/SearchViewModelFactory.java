package kr.co.talvorix.ui.search.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;
import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.search.data.SearchPagingSource;

@e_2
@x_2
@ScopeMetadata
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private y5.c dataProvider;

  private y5.c coreProvider;

  /**
   * Argument order follows the SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(SearchPagingSource data, AppPreferences core) {
    return new SearchViewModel(data, core);
  }

  @Override
  public SearchViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared is decided by the
    // providers.
    return newInstance((SearchPagingSource) dataProvider.get(), (AppPreferences) coreProvider.get());
  }
}

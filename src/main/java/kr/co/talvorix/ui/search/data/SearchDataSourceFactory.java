package kr.co.talvorix.ui.search.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
@ScopeMetadata
public final class SearchDataSourceFactory implements Factory<SearchPagingSource> {
  private y5.c searchRepositoryProvider;

  public static SearchPagingSource newInstance(SearchRepository searchRepository) {
    return new SearchPagingSource(searchRepository);
  }

  @Override
  public SearchPagingSource get() {
    // Each call builds a new SearchPagingSource around whatever repository the provider returns at
    // that moment.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }
}

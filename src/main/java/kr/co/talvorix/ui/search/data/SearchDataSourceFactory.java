/*
 * Builds a SearchPagingSource: get pulls a SearchRepository from the stored provider on every call
 * and hands it to newInstance, so each request yields a new paging source, while how long the
 * repository lives is left to whatever that provider returns.
 */
package kr.co.talvorix.ui.search.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SearchDataSourceFactory implements Factory<SearchPagingSource> {
  private javax.inject.Provider<?> searchRepositoryProvider;

  public SearchDataSourceFactory(javax.inject.Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static SearchDataSourceFactory create(javax.inject.Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchDataSourceFactory(searchRepositoryProvider);
  }

  public static SearchPagingSource newInstance(SearchRepository searchRepository) {
    return new SearchPagingSource(searchRepository);
  }

  @Override
  public SearchPagingSource get() {
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }
}

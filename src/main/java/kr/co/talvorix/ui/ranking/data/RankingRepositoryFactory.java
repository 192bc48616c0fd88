/*
 * Dagger factory that wraps a RankingDataSource in a new RankingPagingSource on every get call.
 * The constructor takes a typed provider but stores it as Provider<?>, so get casts the value
 * back. create builds the factory, and newInstance builds a paging source directly from a data
 * source.
 */
package kr.co.talvorix.ui.ranking.data;

import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class RankingRepositoryFactory implements dagger.internal.Factory<RankingPagingSource> {
  private javax.inject.Provider<?> dataSourceProvider;

  public RankingRepositoryFactory(javax.inject.Provider<RankingDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RankingRepositoryFactory create(javax.inject.Provider<RankingDataSource> dataSourceProvider) {
    return new RankingRepositoryFactory(dataSourceProvider);
  }

  @Override
  public RankingPagingSource get() {
    return newInstance((RankingDataSource) dataSourceProvider.get());
  }

  public static RankingPagingSource newInstance(RankingDataSource dataSource) {
    return new RankingPagingSource(dataSource);
  }
}

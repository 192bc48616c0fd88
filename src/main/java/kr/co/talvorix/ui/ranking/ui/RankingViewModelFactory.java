/*
 * Dagger factory at the end of the ranking chain: each get pulls a RankingPagingSource from the
 * provider, casts it from the wildcard field type and passes it to newInstance, which constructs a
 * new RankingViewModel. RankingModule registers that view model with Hilt's ViewModel map, and
 * create builds the factory itself.
 */
package kr.co.talvorix.ui.ranking.ui;

import dagger.internal.ScopeMetadata;

import kr.co.talvorix.ui.ranking.data.RankingPagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class RankingViewModelFactory implements dagger.internal.Factory<RankingViewModel> {
  private javax.inject.Provider<?> repositoryProvider;

  public RankingViewModelFactory(javax.inject.Provider<RankingPagingSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RankingViewModelFactory create(javax.inject.Provider<RankingPagingSource> repositoryProvider) {
    return new RankingViewModelFactory(repositoryProvider);
  }

  @Override
  public RankingViewModel get() {
    return newInstance((RankingPagingSource) repositoryProvider.get());
  }

  public static RankingViewModel newInstance(RankingPagingSource repository) {
    return new RankingViewModel(repository);
  }
}

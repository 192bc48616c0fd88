package kr.co.talvorix.ui.ranking.ui;

import dagger.internal.ScopeMetadata;
import dagger.internal.h_2;
import dagger.internal.x_2;

import kr.co.talvorix.ui.ranking.data.RankingPagingSource;

@dagger.internal.e_2
@x_2
@ScopeMetadata
public final class RankingViewModelFactory implements h_2<RankingViewModel> {
  private y5.c repositoryProvider;

  @Override
  public RankingViewModel get() {
    // Each call builds a new RankingViewModel; the cast throws ClassCastException for anything but
    // a RankingPagingSource.
    return newInstance((RankingPagingSource) repositoryProvider.get());
  }

  public static RankingViewModel newInstance(RankingPagingSource repository) {
    return new RankingViewModel(repository);
  }
}

package kr.co.talvorix.ui.ranking.data;

import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;

@e_2
@x_2
@ScopeMetadata
public final class RankingRepositoryFactory implements h_2<RankingPagingSource> {
  private y5.c apiProvider;

  @Override
  public RankingPagingSource get() {
    // Each call builds a new RankingPagingSource; the cast throws ClassCastException for anything
    // but a RankingDataSource.
    return newInstance((RankingDataSource) apiProvider.get());
  }

  public static RankingPagingSource newInstance(RankingDataSource api) {
    return new RankingPagingSource(api);
  }
}

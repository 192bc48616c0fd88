package kr.co.talvorix.ui.ranking.data;

import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;

import app.diff.ShopApi;

@e_2
@x_2
@ScopeMetadata
public final class RankingApiFactory implements h_2<RankingDataSource> {
  private y5.c sourceProvider;

  @Override
  public RankingDataSource get() {
    // Each call builds a new RankingDataSource; the cast throws ClassCastException if the provider
    // yields something other than a ShopApi.
    return newInstance((ShopApi) sourceProvider.get());
  }

  public static RankingDataSource newInstance(ShopApi source) {
    return new RankingDataSource(source);
  }
}

/*
 * Dagger factory for RankingDataSource, the first step in the ranking chain ShopApi,
 * RankingDataSource, RankingPagingSource, RankingViewModel. Each get asks the provider for a
 * ShopApi, casts it from the wildcard field type and builds a new data source through newInstance;
 * create is a static shortcut for the constructor.
 */
package kr.co.talvorix.ui.ranking.data;

import dagger.internal.ScopeMetadata;

import app.diff.ShopApi;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class RankingApiFactory implements dagger.internal.Factory<RankingDataSource> {
  private javax.inject.Provider<?> sourceProvider;

  public RankingApiFactory(javax.inject.Provider<ShopApi> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RankingApiFactory create(javax.inject.Provider<ShopApi> sourceProvider) {
    return new RankingApiFactory(sourceProvider);
  }

  @Override
  public RankingDataSource get() {
    return newInstance((ShopApi) sourceProvider.get());
  }

  public static RankingDataSource newInstance(ShopApi source) {
    return new RankingDataSource(source);
  }
}

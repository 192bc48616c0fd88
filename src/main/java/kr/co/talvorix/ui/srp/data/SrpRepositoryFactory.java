package kr.co.talvorix.ui.srp.data;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SrpRepositoryFactory implements Factory<ProductRecommendationRepository> {
  private final javax.inject.Provider<?> contextProvider;

  private final javax.inject.Provider<?> repositoryProvider;

  private final javax.inject.Provider<?> authProvider;

  public SrpRepositoryFactory(javax.inject.Provider<?> contextProvider, javax.inject.Provider<?> repositoryProvider,
      javax.inject.Provider<?> authProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProductRecommendationRepository get() {
    return newInstance((app.diff.ShopApi) contextProvider.get(), (app.diff.ApiService) repositoryProvider.get(),
        (AuthManager) authProvider.get());
  }

  public static ProductRecommendationRepository newInstance(app.diff.ShopApi context, app.diff.ApiService repository,
      AuthManager auth) {
    return new ProductRecommendationRepository(context, repository, auth);
  }
}

/*
 * Builds a new ProductRecommendationRepository on each get() call from three dependencies: a
 * ShopApi, an ApiService and an AuthManager. Each is fetched from its provider and passed to
 * newInstance in that order.
 */
package kr.co.talvorix.ui.srp.data;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SrpRepositoryFactory implements Factory<ProductRecommendationRepository> {
  private final javax.inject.Provider<?> serviceProvider;

  private final javax.inject.Provider<?> recopickServiceProvider;

  private final javax.inject.Provider<?> authProvider;

  public SrpRepositoryFactory(javax.inject.Provider<?> serviceProvider, javax.inject.Provider<?> recopickServiceProvider,
      javax.inject.Provider<?> authProvider) {
    this.serviceProvider = serviceProvider;
    this.recopickServiceProvider = recopickServiceProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProductRecommendationRepository get() {
    // Each provider value is cast to its expected type. A provider yielding another type makes
    // get() throw ClassCastException before any repository is built.
    return newInstance((app.diff.ShopApi) serviceProvider.get(), (app.diff.ApiService) recopickServiceProvider.get(),
        (AuthManager) authProvider.get());
  }

  public static ProductRecommendationRepository newInstance(app.diff.ShopApi service, app.diff.ApiService recopickService,
      AuthManager auth) {
    return new ProductRecommendationRepository(service, recopickService, auth);
  }
}

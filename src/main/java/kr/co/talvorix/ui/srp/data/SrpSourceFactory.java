/*
 * Wraps the ProductRecommendationRepository taken from its provider in a new WishBrandRepository
 * on each get() call. newInstance does the construction for callers that already hold the
 * repository.
 */
package kr.co.talvorix.ui.srp.data;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SrpSourceFactory implements Factory<WishBrandRepository> {
  private final javax.inject.Provider<?> repositoryProvider;

  public SrpSourceFactory(javax.inject.Provider<?> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WishBrandRepository get() {
    return newInstance((ProductRecommendationRepository) repositoryProvider.get());
  }

  public static WishBrandRepository newInstance(ProductRecommendationRepository repository) {
    return new WishBrandRepository(repository);
  }
}

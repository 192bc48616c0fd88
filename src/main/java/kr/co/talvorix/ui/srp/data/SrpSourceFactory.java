package kr.co.talvorix.ui.srp.data;

import dagger.internal.Factory;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SrpSourceFactory implements Factory<WishBrandRepository> {
  private final y5.c repositoryProvider;

  public SrpSourceFactory(y5.c repositoryProvider) {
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

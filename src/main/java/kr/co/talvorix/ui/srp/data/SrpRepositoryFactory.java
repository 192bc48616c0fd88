package kr.co.talvorix.ui.srp.data;

import dagger.internal.Factory;

import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SrpRepositoryFactory implements Factory<ProductRecommendationRepository> {
  private final y5.c contextProvider;

  private final y5.c repositoryProvider;

  private final y5.c authProvider;

  public SrpRepositoryFactory(y5.c contextProvider, y5.c repositoryProvider,
      y5.c authProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProductRecommendationRepository get() {
    return newInstance((w6.c) contextProvider.get(), (w6.k_2) repositoryProvider.get(),
        (AuthManager) authProvider.get());
  }

  public static ProductRecommendationRepository newInstance(w6.c context, w6.k_2 repository,
      AuthManager auth) {
    return new ProductRecommendationRepository(context, repository, auth);
  }
}

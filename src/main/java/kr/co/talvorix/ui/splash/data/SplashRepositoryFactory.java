package kr.co.talvorix.ui.splash.data;

import dagger.internal.Factory;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SplashRepositoryFactory implements Factory<SplashRepository> {
  private final y5.c repositoryProvider;

  private final y5.c coreProvider;

  public SplashRepositoryFactory(y5.c repositoryProvider, y5.c coreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SplashRepository get() {
    return newInstance((SplashRemoteSource) repositoryProvider.get(),
        (AppPreferences) coreProvider.get());
  }

  public static SplashRepository newInstance(SplashRemoteSource dataSource, AppPreferences core) {
    return new SplashRepository(dataSource, core);
  }
}

/*
 * Builds a new SplashRepository from a SplashRemoteSource and AppPreferences on every get() call,
 * taking both from their providers and passing them to the static newInstance.
 */
package kr.co.talvorix.ui.splash.data;

import dagger.internal.Factory;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SplashRepositoryFactory implements Factory<SplashRepository> {
  private final javax.inject.Provider<?> repositoryProvider;

  private final javax.inject.Provider<?> coreProvider;

  public SplashRepositoryFactory(javax.inject.Provider<?> repositoryProvider, javax.inject.Provider<?> coreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SplashRepository get() {
    // Arguments follow the constructor order, remote source first and then preferences. Both
    // providers are queried again on each call.
    return newInstance((SplashRemoteSource) repositoryProvider.get(),
        (AppPreferences) coreProvider.get());
  }

  public static SplashRepository newInstance(SplashRemoteSource dataSource, AppPreferences core) {
    return new SplashRepository(dataSource, core);
  }
}

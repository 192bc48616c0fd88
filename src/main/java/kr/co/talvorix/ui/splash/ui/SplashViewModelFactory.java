/*
 * Creates a new SplashViewModel on each get() call, handing it the SplashRepository obtained from
 * the provider. newInstance does the construction and can be called without a provider.
 */
package kr.co.talvorix.ui.splash.ui;

import dagger.internal.Factory;

import kr.co.talvorix.ui.splash.data.SplashRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final javax.inject.Provider<?> provider;

  public SplashViewModelFactory(javax.inject.Provider<?> provider) {
    this.provider = provider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance((SplashRepository) provider.get());
  }

  public static SplashViewModel newInstance(SplashRepository provider) {
    return new SplashViewModel(provider);
  }
}

package kr.co.talvorix.ui.splash.ui;

import dagger.internal.Factory;

import kr.co.talvorix.ui.splash.data.SplashRepository;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final y5.c provider;

  public SplashViewModelFactory(y5.c provider) {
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

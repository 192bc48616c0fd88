package kr.co.talvorix.ui.splash.ui;

@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface SplashFragmentInjector {
  void inject(SplashFragment injectee);
}

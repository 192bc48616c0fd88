package kr.co.talvorix.ui.splash.ui;

@d5.a_2
public final class SplashModule {
  @t4.h_2
  @dagger.hilt.e_2
  public abstract static class SplashBindings {
  }

  @t4.h_2
  @dagger.hilt.e_2
  public static final class SplashFlags {
    /**
     * Always true. SplashFlagFactory passes this value through unchanged.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}

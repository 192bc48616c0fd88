/*
 * Supplies the splash ViewModel flag as a boxed Boolean. get() and provideEnabled() both read
 * SplashModule.SplashFlags.isEnabled(), which returns the constant true, so every call yields
 * true.
 */
package kr.co.talvorix.ui.splash.ui;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SplashFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return SplashModule.SplashFlags.isEnabled();
  }

  private static final class InstanceHolder {
    private static final SplashFlagFactory INSTANCE = new SplashFlagFactory();
  }
}

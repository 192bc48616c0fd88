package kr.co.talvorix.ui.cpp.ui;

@d5.a_2
public final class CppModule {
  @t4.h_2
  @dagger.hilt.e_2
  public static abstract class BindingsModule {
  }

  @t4.h_2
  @dagger.hilt.e_2
  public static final class FeatureFlagsModule {
    public static boolean isEnabled() {
      // Always true, so FeatureEnabledProvider in this package never reports the feature off.
      return true;
    }
  }
}

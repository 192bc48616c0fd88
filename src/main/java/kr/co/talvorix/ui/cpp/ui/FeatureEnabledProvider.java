package kr.co.talvorix.ui.cpp.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class FeatureEnabledProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CppModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Shared instance, created by the JVM only when InstanceHolder is first touched; get() keeps
     * no state.
     */
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}

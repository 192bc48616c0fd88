package kr.co.talvorix.ui.category_home.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class FeatureEnabledProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes a constant true, so every call returns Boolean.TRUE and keeps no state.
    return isEnabled();
  }

  public static boolean isEnabled() {
    return CategoryHomeModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}

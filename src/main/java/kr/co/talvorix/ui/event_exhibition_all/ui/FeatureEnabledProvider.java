package kr.co.talvorix.ui.event_exhibition_all.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class FeatureEnabledProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes a constant true, so every call yields Boolean.TRUE; the shared holder instance
    // needs no state.
    return isEnabled();
  }

  public static boolean isEnabled() {
    return EventExhibitionAllModule.FeatureFlagsModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  }
}

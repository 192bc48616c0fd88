package kr.co.talvorix.ui.new_main.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class NewMainEnabledProvider implements dagger.internal.h_2<Boolean> {
  /**
   * The constant is boxed, so get() always returns Boolean.TRUE and never null.
   */
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return NewMainModule.EnabledFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final NewMainEnabledProvider INSTANCE = new NewMainEnabledProvider();
  }
}

package kr.co.talvorix.ui.home.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class HomeTabFlagFactory implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant from HomeTabModule.FlagProvider, so get() always yields Boolean.TRUE.
    return newInstance();
  }

  public static boolean newInstance() {
    return HomeTabModule.FlagProvider.isEnabled();
  }

  private static final class InstanceHolder {
    private static final HomeTabFlagFactory INSTANCE = new HomeTabFlagFactory();
  }
}

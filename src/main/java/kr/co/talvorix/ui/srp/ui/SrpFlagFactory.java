package kr.co.talvorix.ui.srp.ui;

import dagger.internal.Factory;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class SrpFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Unboxed form of get(). Both report SrpModule's flag, which is always true.
   */
  public static boolean provideEnabled() {
    return SrpModule.SrpFlags.isEnabled();
  }

  private static final class InstanceHolder {
    private static final SrpFlagFactory INSTANCE = new SrpFlagFactory();
  }
}

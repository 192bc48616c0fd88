package kr.co.talvorix.ui.boutique.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Delegates to BoutiqueFlagModule, so its isEnabled() decides the value.
 */
@dagger.internal.e_2
@x_2
@y_2
public final class BoutiqueFlagProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return BoutiqueModule.BoutiqueFlagModule.isEnabled();
  }

  private static final class SingletonHolder {
    private static final BoutiqueFlagProvider INSTANCE = new BoutiqueFlagProvider();
  }
}

package kr.co.talvorix.ui.all_item_list.ui;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Delegates to AllItemListFlagModule, so changing isEnabled() there changes what this returns.
 */
@dagger.internal.e_2
@x_2
@y_2
public final class AllItemListFlagProvider implements h_2<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return kr.co.talvorix.ui.all_item_list.ui.AllItemListModule.AllItemListFlagModule.isEnabled();
  }

  private static final class SingletonHolder {
      private static final AllItemListFlagProvider INSTANCE = new AllItemListFlagProvider();
  }
}

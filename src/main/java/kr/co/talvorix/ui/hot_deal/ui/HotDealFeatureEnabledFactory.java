package kr.co.talvorix.ui.hot_deal.ui;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@y_2
@x_2
public final class HotDealFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Boxes the constant flag, so every call returns the same value.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return HotDealFeatureModule.HotDealFeatureFlags.isEnabled();
    }

    private static final class HotDealFeatureEnabledHolder {
        private static final HotDealFeatureEnabledFactory INSTANCE = new HotDealFeatureEnabledFactory();
    }
}

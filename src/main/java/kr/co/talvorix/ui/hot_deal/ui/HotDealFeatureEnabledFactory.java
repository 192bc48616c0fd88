/*
 * Dagger factory for the hot-deal flag. Both get and the static provideEnabled delegate to
 * HotDealFeatureModule.HotDealFeatureFlags.isEnabled, which returns true.
 */
package kr.co.talvorix.ui.hot_deal.ui;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class HotDealFeatureEnabledFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        // Autoboxes the primitive result into a Boolean.
        return provideEnabled();
    }

    public static boolean provideEnabled() {
      return HotDealFeatureModule.HotDealFeatureFlags.isEnabled();
    }

    private static final class HotDealFeatureEnabledHolder {
        private static final HotDealFeatureEnabledFactory INSTANCE = new HotDealFeatureEnabledFactory();
    }
}

/*
 * Supplies the Boolean from FlagEnabled.isEnabled(); get() boxes the result of the static
 * provideEnabled(), which always returns true because isEnabled does.
 */
package kr.co.talvorix.ui.home.ui.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabFlagProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideEnabled();
    }

    /**
     * Static so callers can read the flag without an instance.
     */
    public static boolean provideEnabled() {
        return kr.co.talvorix.ui.home.ui.tab.TabFlagModule.FlagEnabled.isEnabled();
    }

    private static final class InstanceHolder {
        private static final TabFlagProvider INSTANCE = new kr.co.talvorix.ui.home.ui.tab.TabFlagProvider();
    }
}

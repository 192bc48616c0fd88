/*
 * Serves the outlet home flag through Dagger's Factory interface. get() boxes flagValue(), which
 * calls OutletHomeHiltModule.FlagProvidesModule.provideEnabled(), so both return true on every
 * call and hold no state of their own.
 */
package kr.co.talvorix.ui.outlet_home.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletHomeFlagFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        return flagValue();
    }

    public static boolean flagValue() {
        return OutletHomeHiltModule.FlagProvidesModule.provideEnabled();
    }

    private static final class SingletonHolder {
        private static final OutletHomeFlagFactory INSTANCE = new OutletHomeFlagFactory();
    }
}

package kr.co.talvorix.ui.outlet_home.ui;

import di.Module;

@codegen.ComponentRoot
public final class OutletHomeHiltModule {

    @Module
    @dagger.hilt.InstallIn
    public static final class FlagProvidesModule {
        /**
         * Constant true. OutletHomeFlagFactory returns this value.
         */
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @dagger.hilt.InstallIn
    public static abstract class FlagBindsModule {
    }
}

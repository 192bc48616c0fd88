package kr.co.talvorix.ui.outlet_srp.ui;

import di.Module;

@codegen.ComponentRoot
public final class OutletSRPHiltModule {

    @Module
    @dagger.hilt.InstallIn
    public static final class FlagProvidesModule {
        public static boolean provideEnabled() {
            // Constant true. OutletSRPFlagFactory returns this value.
            return true;
        }
    }

    @Module
    @dagger.hilt.InstallIn
    public static abstract class FlagBindsModule {
    }
}

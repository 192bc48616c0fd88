package kr.co.talvorix.ui.outlet_search.ui;

import di.Module;

@codegen.ComponentRoot
public final class OutletSearchHiltModule {

    @Module
    @dagger.hilt.InstallIn
    public static final class FlagProvidesModule {
        public static boolean provideEnabled() {
            // Constant true. OutletSearchFlagFactory returns this value.
            return true;
        }
    }

    @Module
    @dagger.hilt.InstallIn
    public static abstract class FlagBindsModule {
    }
}

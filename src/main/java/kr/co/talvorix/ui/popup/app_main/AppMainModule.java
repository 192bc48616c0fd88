package kr.co.talvorix.ui.popup.app_main;

import dagger.Module;

@d5.a_2
public final class AppMainModule {

    @Module
    @dagger.hilt.e_2
    public abstract static class AppMainBindingModule {
    }

    @Module
    @dagger.hilt.e_2
    public static final class AppMainFlagModule {
        /**
         * Always true; AppMainFlagProvider hands out this value.
         */
        public static boolean provideFlag() {
            return true;
        }
    }
}

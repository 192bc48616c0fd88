package kr.co.talvorix.common.ui.gnb;

import t4.h_2;

@d5.a_2
public final class GnbLegacyModule {
    @h_2
    @dagger.hilt.e_2
    public static final class GnbLegacyFeatureToggle {
        /**
         * Hard-wired to true; GnbVisibilityFlagFactory passes it on unchanged.
         */
        public static boolean isEnabled() {
            return true;
        }
    }

    @h_2
    @dagger.hilt.e_2
    public static abstract class GnbLegacyEntryPoint {
    }
}

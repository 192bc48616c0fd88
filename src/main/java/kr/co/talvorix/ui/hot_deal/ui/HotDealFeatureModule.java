package kr.co.talvorix.ui.hot_deal.ui;

@d5.a_2
public final class HotDealFeatureModule {

    @t4.h_2
    @dagger.hilt.e_2
    public static abstract class HotDealBindingModule {
    }

    @t4.h_2
    @dagger.hilt.e_2
    public static final class HotDealFeatureFlags {
        /**
         * This always returns true, so the feature cannot be switched off here.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

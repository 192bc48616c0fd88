package kr.co.talvorix.ui.boutique.ui;

@d5.a_2
public final class BoutiqueModule {

    @t4.h_2
    @dagger.hilt.e_2
    public abstract static class BoutiqueBindingModule {
    }

    @t4.h_2
    @dagger.hilt.e_2
    public static final class BoutiqueFlagModule {

        /**
         * Always true, so the flag provider never reports the feature as off.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

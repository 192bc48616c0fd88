package kr.co.talvorix.ui.home.ui.tab;

@d5.a_2
public final class TabFeatureModule {
    @t4.h_2
    @dagger.hilt.e_2
    public static final class FeatureFlag {
        public static boolean isEnabled() {
            return true;
        }
    }

    @t4.h_2
    @dagger.hilt.e_2
    public abstract static class TabBindings {}
}

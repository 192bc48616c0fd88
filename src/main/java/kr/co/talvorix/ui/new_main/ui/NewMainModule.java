package kr.co.talvorix.ui.new_main.ui;

@d5.a_2
public final class NewMainModule {

    @t4.h_2
    @dagger.hilt.e_2
    public static final class EnabledFlagModule {
        /**
         * Fixed at true. No setting is read, so callers always see it enabled.
         */
        public static boolean isEnabled() {
            return true;
        }
    }

    @t4.h_2
    @dagger.hilt.e_2
    public abstract static class BindingModule {
    }
}

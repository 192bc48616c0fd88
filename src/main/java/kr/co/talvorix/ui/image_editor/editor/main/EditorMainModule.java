package kr.co.talvorix.ui.image_editor.editor.main;

@d5.a_2
public final class EditorMainModule {

    @dagger.hilt.e_2
    @t4.h_2
    public abstract static class EditorMainBindingModule {
    }

    @dagger.hilt.e_2
    @t4.h_2
    public static final class EditorMainFeatureFlags {
        /**
         * Always true, so provideFeatureEnabled in the flag factory always yields true.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

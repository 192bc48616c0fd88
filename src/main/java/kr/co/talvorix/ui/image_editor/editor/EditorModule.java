package kr.co.talvorix.ui.image_editor.editor;

@d5.a_2
public final class EditorModule {

    @t4.h_2
    @dagger.hilt.e_2
    public static abstract class EditorBindingModule {
    }

    @t4.h_2
    @dagger.hilt.e_2
    public static final class EditorFeatureFlags {
        /**
         * This always returns true, so the feature cannot be switched off here.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

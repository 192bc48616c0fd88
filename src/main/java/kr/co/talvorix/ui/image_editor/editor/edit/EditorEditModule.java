package kr.co.talvorix.ui.image_editor.editor.edit;

@d5.a_2
public final class EditorEditModule {

    @t4.h_2
    @dagger.hilt.e_2
    public static abstract class EditorEditBindingModule {
    }

    @t4.h_2
    @dagger.hilt.e_2
    public static final class EditorEditFeatureFlags {
        /**
         * This always returns true, so the feature cannot be switched off here.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

package kr.co.talvorix.ui.image_editor.gallery.main;

@d5.a_2
public final class GalleryMainModule {

    @t4.h_2
    @dagger.hilt.e_2
    public static final class EnabledFlagModule {
        /**
         * Always returns true. No setting is read, so this flag cannot be turned off.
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

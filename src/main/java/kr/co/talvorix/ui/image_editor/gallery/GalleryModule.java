package kr.co.talvorix.ui.image_editor.gallery;

import t4.h_2;

@d5.a_2
public final class GalleryModule {

    @dagger.hilt.e_2
    @h_2
    public abstract static class GalleryBindingModule {
    }

    @dagger.hilt.e_2
    @h_2
    public static final class GalleryFeatureFlags {
        /**
         * Always true, so provideFeatureEnabled in the flag factory always yields true.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

package kr.co.talvorix.ui.image_editor.gallery.folder;

import t4.h_2;

@d5.a_2
public final class GalleryFolderModule {

    @h_2
    @dagger.hilt.e_2
    public abstract static class GalleryFolderBindingModule {
    }

    @h_2
    @dagger.hilt.e_2
    public static final class GalleryFolderFeatureFlags {
        /**
         * Always true, so GalleryFolderFeatureFlagFactory always provides true.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}

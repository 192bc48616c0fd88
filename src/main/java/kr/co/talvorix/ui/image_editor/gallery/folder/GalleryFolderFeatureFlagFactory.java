package kr.co.talvorix.ui.image_editor.gallery.folder;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class GalleryFolderFeatureFlagFactory implements dagger.internal.h_2<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive result; every call re-reads the module flag rather than caching
        // it.
        return provideFeatureEnabled();
    }

    public static boolean provideFeatureEnabled() {
        return GalleryFolderModule.GalleryFolderFeatureFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final GalleryFolderFeatureFlagFactory INSTANCE = new GalleryFolderFeatureFlagFactory();
    }
}

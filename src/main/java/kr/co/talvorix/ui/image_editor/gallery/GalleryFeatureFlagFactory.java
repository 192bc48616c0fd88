package kr.co.talvorix.ui.image_editor.gallery;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class GalleryFeatureFlagFactory implements dagger.internal.h_2<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive result, and every call re-reads the module flag.
        return provideFeatureEnabled();
    }

    public static boolean provideFeatureEnabled() {
        return GalleryModule.GalleryFeatureFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final GalleryFeatureFlagFactory INSTANCE = new GalleryFeatureFlagFactory();
    }
}

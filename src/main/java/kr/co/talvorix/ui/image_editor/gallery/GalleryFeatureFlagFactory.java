/*
 * Supplies the gallery flag as a Boolean by calling GalleryModule's provider, which returns true.
 * get() therefore returns Boolean.TRUE through autoboxing on every call.
 */
package kr.co.talvorix.ui.image_editor.gallery;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryFeatureFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideFeatureEnabled();
    }

    public static boolean provideFeatureEnabled() {
        return GalleryModule.GalleryFeatureFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final GalleryFeatureFlagFactory INSTANCE = new GalleryFeatureFlagFactory();
    }
}

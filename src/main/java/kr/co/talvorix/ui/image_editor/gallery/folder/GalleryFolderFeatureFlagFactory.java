/*
 * Supplies the folder flag as a boxed Boolean by calling GalleryFolderModule's provider, which
 * returns true. get() therefore yields Boolean.TRUE on every call.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryFolderFeatureFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideFeatureEnabled();
    }

    public static boolean provideFeatureEnabled() {
        return GalleryFolderModule.GalleryFolderFeatureFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final GalleryFolderFeatureFlagFactory INSTANCE = new GalleryFolderFeatureFlagFactory();
    }
}

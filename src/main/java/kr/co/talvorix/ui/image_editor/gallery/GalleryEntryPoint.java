/*
 * Hilt's activity component implements this interface; BaseGalleryActivity casts its component to
 * it and passes itself to inject.
 */
package kr.co.talvorix.ui.image_editor.gallery;

/**
 * Hilt injector for {@link GalleryActivity}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GalleryEntryPoint {
    void inject(GalleryActivity galleryActivity);
}

/*
 * Hilt's fragment component implements this interface; GalleryFolderBaseFragment casts its
 * component to it and passes itself to inject.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;

/**
 * Hilt injector for {@link GalleryFolderFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = GalleryFolderFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GalleryFolderEntryPoint {
    void inject(GalleryFolderFragment fragment);
}

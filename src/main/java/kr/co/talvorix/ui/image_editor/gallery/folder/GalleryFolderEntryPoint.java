package kr.co.talvorix.ui.image_editor.gallery.folder;

/**
 * Hilt injector for {@link GalleryFolderFragment}.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface GalleryFolderEntryPoint {
    /**
     * Called once per fragment instance, from injectIfNeeded in GalleryFolderBaseFragment.
     */
    void inject(GalleryFolderFragment fragment);
}

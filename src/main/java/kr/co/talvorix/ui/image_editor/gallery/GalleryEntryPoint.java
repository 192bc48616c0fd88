package kr.co.talvorix.ui.image_editor.gallery;

/**
 * Hilt injector for {@link GalleryActivity}.
 */
@d5.a_2
@dagger.hilt.e_2
@f5.e_2
public interface GalleryEntryPoint {
    /**
     * Called once per activity instance, from injectIfNeeded in BaseGalleryActivity.
     */
    void inject(GalleryActivity galleryActivity);
}

/*
 * Builds a new GalleryViewModel on each get from the UploadRepository the held provider returns,
 * passed through the static newInstance to the view model's constructor.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

import dagger.internal.Factory;


import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadRepository;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryMainStoreProvider implements Factory<GalleryViewModel> {
    private Provider IS_NEW_EDIT_SCREEN_ENABLEDProvider;

    public GalleryMainStoreProvider(Provider IS_NEW_EDIT_SCREEN_ENABLEDProvider) {
        this.IS_NEW_EDIT_SCREEN_ENABLEDProvider = IS_NEW_EDIT_SCREEN_ENABLEDProvider;
    }

    @Override
    public GalleryViewModel get() {
        // The raw Provider's result is cast here, so a non-null value of another type throws
        // ClassCastException before any view model is built.
        return newInstance((UploadRepository) IS_NEW_EDIT_SCREEN_ENABLEDProvider.get());
    }

    public static GalleryViewModel newInstance(
            UploadRepository IS_NEW_EDIT_SCREEN_ENABLED) {
        return new GalleryViewModel(IS_NEW_EDIT_SCREEN_ENABLED);
    }
}

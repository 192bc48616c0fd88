package kr.co.talvorix.ui.image_editor.gallery.main;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadRepository;

import y5.c;

@dagger.internal.e_2
@x_2
@y_2
public final class GalleryMainStoreProvider implements dagger.internal.h_2<GalleryViewModel> {
    private c IS_NEW_EDIT_SCREEN_ENABLEDProvider;

    /**
     * Each call builds a new GalleryViewModel. The provider's value must be an UploadRepository,
     * or the cast throws ClassCastException.
     */
    @Override
    public GalleryViewModel get() {
        return newInstance((UploadRepository) IS_NEW_EDIT_SCREEN_ENABLEDProvider.get());
    }

    public static GalleryViewModel newInstance(
            UploadRepository IS_NEW_EDIT_SCREEN_ENABLED) {
        return new GalleryViewModel(IS_NEW_EDIT_SCREEN_ENABLED);
    }
}

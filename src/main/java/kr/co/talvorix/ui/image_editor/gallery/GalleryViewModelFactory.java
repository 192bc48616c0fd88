package kr.co.talvorix.ui.image_editor.gallery;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class GalleryViewModelFactory implements dagger.internal.h_2<GalleryViewModel> {
    @Override
    public GalleryViewModel get() {
        // Returns a new GalleryViewModel on every call, taking no dependencies and caching
        // nothing.
        return newInstance();
    }

    public static GalleryViewModel newInstance() {
        return new GalleryViewModel();
    }

    private static final class InstanceHolder {
        private static final GalleryViewModelFactory INSTANCE = new GalleryViewModelFactory();
    }
}

package kr.co.talvorix.ui.image_editor.gallery.main.data;

import app.diff.ShopApi;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class GalleryMainRepositoryProvider implements h_2<UploadDataSource> {
    private y5.c contextProvider;

    /**
     * Builds a new UploadDataSource per call. A value from contextProvider that is not a ShopApi
     * fails the cast.
     */
    @Override
    public UploadDataSource get() {
        return newInstance((ShopApi) contextProvider.get());
    }

    public static UploadDataSource newInstance(ShopApi context) {
        return new UploadDataSource(context);
    }
}

package kr.co.talvorix.ui.image_editor.gallery.main.data;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@dagger.internal.e_2
@x_2
@y_2
public final class GalleryMainDataSourceProvider implements h_2<UploadRepository> {
    private y5.c sourceProvider;

    /**
     * Each call wraps the UploadDataSource from sourceProvider in a new UploadRepository. Nothing
     * is cached.
     */
    @Override
    public UploadRepository get() {
        return newInstance((UploadDataSource) sourceProvider.get());
    }

    public static UploadRepository newInstance(UploadDataSource source) {
        return new UploadRepository(source);
    }
}

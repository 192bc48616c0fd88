package kr.co.talvorix.ui.image_editor.editor.main.data;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class EditorMainDataFactory implements dagger.internal.h_2<ImageUploadRepository> {

    private y5.c dataSourceProvider;

    @Override
    public ImageUploadRepository get() {
        // Whatever the provider yields is cast to UploadDataSource, so any other type fails here
        // with ClassCastException.
        return newInstance((UploadDataSource) dataSourceProvider.get());
    }

    /**
     * Each call wraps the given data source in a new repository.
     */
    public static ImageUploadRepository newInstance(UploadDataSource dataSource) {
        return new ImageUploadRepository(dataSource);
    }
}

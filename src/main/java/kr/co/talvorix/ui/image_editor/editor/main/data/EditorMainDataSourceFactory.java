package kr.co.talvorix.ui.image_editor.editor.main.data;

import dagger.internal.y_2;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class EditorMainDataSourceFactory implements dagger.internal.h_2<UploadDataSource> {
    @Override
    public UploadDataSource get() {
        // Returns a new UploadDataSource on every call; callers never share an instance through
        // this factory.
        return newInstance();
    }

    public static UploadDataSource newInstance() {
        return new UploadDataSource();
    }

    private static final class InstanceHolder {
        private static final EditorMainDataSourceFactory INSTANCE = new EditorMainDataSourceFactory();
    }
}

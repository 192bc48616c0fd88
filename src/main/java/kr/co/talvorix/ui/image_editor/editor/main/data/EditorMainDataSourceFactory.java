/*
 * Creates UploadDataSource with its no-argument constructor, and get() and newInstance return a
 * new object each call. InstanceHolder keeps one factory, which the JVM creates the first time the
 * holder class is used.
 */
package kr.co.talvorix.ui.image_editor.editor.main.data;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorMainDataSourceFactory implements Factory<UploadDataSource> {
    @Override
    public UploadDataSource get() {
        return newInstance();
    }

    public static UploadDataSource newInstance() {
        return new UploadDataSource();
    }

    private static final class InstanceHolder {
        private static final EditorMainDataSourceFactory INSTANCE = new EditorMainDataSourceFactory();
    }
}

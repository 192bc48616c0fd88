/*
 * Builds ImageUploadRepository objects: get() pulls an UploadDataSource from the provider and
 * constructs one repository per call. newInstance serves callers that already hold a source.
 */
package kr.co.talvorix.ui.image_editor.editor.main.data;

import dagger.internal.Factory;

import kr.co.talvorix.ui.image_editor.gallery.main.data.UploadDataSource;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorMainDataFactory implements Factory<ImageUploadRepository> {

    /**
     * Stored as a raw Provider; get() casts its result back to UploadDataSource.
     */
    private javax.inject.Provider dataSourceProvider;

    public EditorMainDataFactory(javax.inject.Provider<UploadDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static EditorMainDataFactory create(javax.inject.Provider<UploadDataSource> dataSourceProvider) {
        return new EditorMainDataFactory(dataSourceProvider);
    }

    @Override
    public ImageUploadRepository get() {
        // Each call constructs a new repository, even if the provider hands back the same data
        // source.
        return newInstance((UploadDataSource) dataSourceProvider.get());
    }

    public static ImageUploadRepository newInstance(UploadDataSource dataSource) {
        return new ImageUploadRepository(dataSource);
    }
}

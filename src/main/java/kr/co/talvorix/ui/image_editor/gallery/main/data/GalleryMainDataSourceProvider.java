/*
 * Builds a new UploadRepository on each get by taking one UploadDataSource from the held provider
 * and passing it to the repository constructor; create is a static shortcut for the constructor.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryMainDataSourceProvider implements Factory<UploadRepository> {
    /**
     * Held as a raw Provider, so get casts its result to UploadDataSource.
     */
    private javax.inject.Provider sourceProvider;

    public GalleryMainDataSourceProvider(javax.inject.Provider<UploadDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static GalleryMainDataSourceProvider create(javax.inject.Provider<UploadDataSource> sourceProvider) {
        return new GalleryMainDataSourceProvider(sourceProvider);
    }

    @Override
    public UploadRepository get() {
        return newInstance((UploadDataSource) sourceProvider.get());
    }

    public static UploadRepository newInstance(UploadDataSource source) {
        return new UploadRepository(source);
    }
}

/*
 * Builds GalleryFolderViewModel instances: get() takes an AlbumLoader from the held provider and
 * passes it to newInstance, which calls the constructor. create and the constructor both just wrap
 * the provider.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;

import dagger.internal.Factory;

import kr.co.talvorix.ui.image_editor.gallery.folder.data.AlbumLoader;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryFolderViewModelFactory implements Factory<GalleryFolderViewModel> {

    /**
     * A raw Provider, so get() casts its result to AlbumLoader.
     */
    private javax.inject.Provider dataSourceProvider;

    public GalleryFolderViewModelFactory(javax.inject.Provider<AlbumLoader> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static GalleryFolderViewModelFactory create(javax.inject.Provider<AlbumLoader> dataSourceProvider) {
        return new GalleryFolderViewModelFactory(dataSourceProvider);
    }

    @Override
    public GalleryFolderViewModel get() {
        // Constructs a new view model on each call; the loader may be shared, depending on the
        // provider.
        return newInstance((AlbumLoader) dataSourceProvider.get());
    }

    public static GalleryFolderViewModel newInstance(AlbumLoader dataSource) {
        return new GalleryFolderViewModel(dataSource);
    }
}

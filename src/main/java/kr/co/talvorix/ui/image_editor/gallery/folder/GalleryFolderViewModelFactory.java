package kr.co.talvorix.ui.image_editor.gallery.folder;

import kr.co.talvorix.ui.image_editor.gallery.folder.data.AlbumLoader;

@dagger.internal.e_2
@dagger.internal.x_2
@dagger.internal.y_2
public final class GalleryFolderViewModelFactory implements dagger.internal.h_2<GalleryFolderViewModel> {

    private y5.c dataSourceProvider;

    @Override
    public GalleryFolderViewModel get() {
        // Whatever the provider yields is cast to AlbumLoader; any other type fails with
        // ClassCastException.
        return newInstance((AlbumLoader) dataSourceProvider.get());
    }

    /**
     * Builds a new view model around the given loader on every call.
     */
    public static GalleryFolderViewModel newInstance(AlbumLoader dataSource) {
        return new GalleryFolderViewModel(dataSource);
    }
}

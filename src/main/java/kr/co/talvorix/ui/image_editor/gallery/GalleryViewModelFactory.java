/*
 * Creates GalleryViewModel with its no-argument constructor, so each get() or newInstance call
 * returns a new object. InstanceHolder lazily keeps one shared factory.
 */
package kr.co.talvorix.ui.image_editor.gallery;

import dagger.internal.Factory;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryViewModelFactory implements Factory<GalleryViewModel> {
    @Override
    public GalleryViewModel get() {
        return newInstance();
    }

    public static GalleryViewModel newInstance() {
        return new GalleryViewModel();
    }

    private static final class InstanceHolder {
        private static final GalleryViewModelFactory INSTANCE = new GalleryViewModelFactory();
    }
}

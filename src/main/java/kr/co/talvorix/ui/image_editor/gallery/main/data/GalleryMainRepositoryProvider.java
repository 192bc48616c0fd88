/*
 * Builds a new UploadDataSource on each get from a ShopApi taken from the held provider; the field
 * named contextProvider is a raw Provider whose result is cast to ShopApi.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data;

import app.diff.ShopApi;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GalleryMainRepositoryProvider implements Factory<UploadDataSource> {
    private javax.inject.Provider contextProvider;

    public GalleryMainRepositoryProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UploadDataSource get() {
        return newInstance((ShopApi) contextProvider.get());
    }

    public static UploadDataSource newInstance(ShopApi context) {
        return new UploadDataSource(context);
    }
}

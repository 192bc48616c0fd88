/*
 * Builds ImageUploadViewModel instances: get() takes an ImageUploadRepository from the held
 * provider and passes it to newInstance, which calls the constructor. create and the public
 * constructor both just wrap a provider.
 */
package kr.co.talvorix.ui.image_editor.editor.main;

import dagger.internal.Factory;


import kr.co.talvorix.ui.image_editor.editor.main.data.ImageUploadRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorMainViewModelFactory implements Factory<ImageUploadViewModel> {

    /**
     * Kept as a raw Provider, so its element type is restored by the cast in get().
     */
    private javax.inject.Provider dataSourceProvider;

    public EditorMainViewModelFactory(javax.inject.Provider<ImageUploadRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static EditorMainViewModelFactory create(javax.inject.Provider<ImageUploadRepository> dataSourceProvider) {
        return new EditorMainViewModelFactory(dataSourceProvider);
    }

    @Override
    public ImageUploadViewModel get() {
        // A new view model is constructed on every call; any reuse depends on what the provider
        // returns.
        return newInstance((ImageUploadRepository) dataSourceProvider.get());
    }

    public static ImageUploadViewModel newInstance(ImageUploadRepository dataSource) {
        return new ImageUploadViewModel(dataSource);
    }
}

package kr.co.talvorix.ui.image_editor.editor.main;

import dagger.internal.y_2;

import kr.co.talvorix.ui.image_editor.editor.main.data.ImageUploadRepository;

@dagger.internal.e_2
@dagger.internal.x_2
@y_2
public final class EditorMainViewModelFactory implements dagger.internal.h_2<ImageUploadViewModel> {

    private y5.c dataSourceProvider;

    @Override
    public ImageUploadViewModel get() {
        // Whatever the provider yields is cast to ImageUploadRepository; any other type fails here
        // with ClassCastException.
        return newInstance((ImageUploadRepository) dataSourceProvider.get());
    }

    /**
     * Builds a fresh view model on every call; nothing is cached.
     */
    public static ImageUploadViewModel newInstance(ImageUploadRepository dataSource) {
        return new ImageUploadViewModel(dataSource);
    }
}

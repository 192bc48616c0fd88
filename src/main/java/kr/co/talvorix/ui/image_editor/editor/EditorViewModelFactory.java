package kr.co.talvorix.ui.image_editor.editor;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class EditorViewModelFactory implements Factory<EditorViewModel> {

    /**
     * Takes no dependencies and returns a new EditorViewModel on each call.
     */
    public static EditorViewModel newInstance() {
        return new EditorViewModel();
    }

    private static final class EditorViewModelFactoryHolder {
        private static final EditorViewModelFactory INSTANCE = new EditorViewModelFactory();
    }

    @Override
    public EditorViewModel get() {
        return newInstance();
    }
}

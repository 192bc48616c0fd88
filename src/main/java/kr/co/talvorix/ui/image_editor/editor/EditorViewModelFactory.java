/*
 * Dagger factory for EditorViewModel, which needs no dependencies. get builds a new instance on
 * every call through newInstance.
 */
package kr.co.talvorix.ui.image_editor.editor;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorViewModelFactory implements Factory<EditorViewModel> {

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

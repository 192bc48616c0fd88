/*
 * Dagger factory for EditValuesObservable, the type EditorEditFragmentMembersInjector writes into
 * editVM. get builds a new instance on every call through newInstance.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EditorEditViewModelFactory implements Factory<EditValuesObservable> {

    public static EditValuesObservable newInstance() {
        return new EditValuesObservable();
    }

    private static final class EditorEditViewModelFactoryHolder {
        private static final EditorEditViewModelFactory INSTANCE = new EditorEditViewModelFactory();
    }

    @Override
    public EditValuesObservable get() {
        // Nothing is cached, so two calls return two distinct instances.
        return newInstance();
    }
}

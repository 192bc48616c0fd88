/*
 * Member injector for EditorEditFragment that fills two fields, an EditValuesObservable and a
 * ContentsViewModel, each from its own provider.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

import contents.ContentsViewModel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class EditorEditFragmentMembersInjector implements dagger.MembersInjector<EditorEditFragment> {

    private final javax.inject.Provider<EditValuesObservable> editVMProvider;

    private final javax.inject.Provider<ContentsViewModel> toolbarVMProvider;

    /**
     * The providers are stored without being called, so no value is created until injectMembers
     * runs.
     */
    public EditorEditFragmentMembersInjector(javax.inject.Provider<EditValuesObservable> editVMProvider, javax.inject.Provider<ContentsViewModel> toolbarVMProvider) {
        this.editVMProvider = editVMProvider;
        this.toolbarVMProvider = toolbarVMProvider;
    }

    @Override
    public void injectMembers(EditorEditFragment instance) {
        // Every injectMembers call asks both providers again, editVM first and then toolbarVM;
        // whether the fragment shares these instances with others depends on how the providers are
        // scoped.
        injectViewModel(instance, editVMProvider.get());
        injectHelper(instance, toolbarVMProvider.get());
    }

    /**
     * injectViewModel writes editVM, and injectHelper writes toolbarVM. Both fields
     * are assigned directly, so they must stay visible within this package.
     */
    public static void injectViewModel(EditorEditFragment instance, EditValuesObservable editViewModel) {
        instance.editVM = editViewModel;
    }

    public static void injectHelper(EditorEditFragment instance, ContentsViewModel toolbarViewModel) {
        instance.toolbarVM = toolbarViewModel;
    }
}

/*
 * Fills the toolbarVM field of an EditorMainFragment. injectMembers fetches a value from the
 * provider on each call and passes it to the static injectFactory.
 */
package kr.co.talvorix.ui.image_editor.editor.main;


import contents.ContentsViewModel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class EditorMainFragmentMembersInjector implements dagger.MembersInjector<kr.co.talvorix.ui.image_editor.editor.main.EditorMainFragment> {

    /**
     * Only the provider is kept, so no ContentsViewModel is obtained until a fragment is actually
     * injected.
     */
    private final javax.inject.Provider<ContentsViewModel> toolbarVMProvider;

    public EditorMainFragmentMembersInjector(javax.inject.Provider<ContentsViewModel> toolbarVMProvider) {
        this.toolbarVMProvider = toolbarVMProvider;
    }

    @Override
    public void injectMembers(EditorMainFragment instance) {
        injectFactory(instance, toolbarVMProvider.get());
    }

    /**
     * Writes the given view model straight into the toolbarVM field, with no null check.
     */
    public static void injectFactory(EditorMainFragment instance, ContentsViewModel toolbarViewModelFactory) {
        instance.toolbarVM = toolbarViewModelFactory;
    }
}

package kr.co.talvorix.ui.image_editor.editor.main;

import dagger.internal.x_2;

import contents.ContentsViewModel;

@dagger.internal.e_2
@x_2
public final class EditorMainFragmentMembersInjector implements t4.g_2<kr.co.talvorix.ui.image_editor.editor.main.EditorMainFragment> {

    /**
     * Writes the given view model straight into the toolbarVm field, with no null check.
     */
    public static void injectFactory(EditorMainFragment instance, ContentsViewModel toolbarViewModelFactory) {
        instance.toolbarVm = toolbarViewModelFactory;
    }
}

package kr.co.talvorix.ui.image_editor.editor.edit;

import dagger.internal.e_2;
import dagger.internal.x_2;

import t4.g_2;

import viewmodel.ContentsViewModel;

@e_2
@x_2
public final class EditorEditFragmentMembersInjector implements g_2<EditorEditFragment> {

    /**
     * injectViewModel writes editViewModel, and injectHelper writes toolbarViewModel. Both fields
     * are assigned directly, so they must stay visible within this package.
     */
    public static void injectViewModel(EditorEditFragment instance, EditValuesObservable editViewModel) {
        instance.editViewModel = editViewModel;
    }

    public static void injectHelper(EditorEditFragment instance, ContentsViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }
}

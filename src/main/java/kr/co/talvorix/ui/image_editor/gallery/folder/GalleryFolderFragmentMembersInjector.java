package kr.co.talvorix.ui.image_editor.gallery.folder;

import dagger.internal.x_2;

import contents.ContentsViewModel;

@dagger.internal.e_2
@x_2
public final class GalleryFolderFragmentMembersInjector implements t4.g_2<GalleryFolderFragment> {

    /**
     * Assigns the toolbarViewModel field directly, so a null argument is stored as-is.
     */
    public static void injectFactory(GalleryFolderFragment instance, ContentsViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }
}

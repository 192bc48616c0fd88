/*
 * Fills the toolbarVM field of a GalleryFolderFragment. injectMembers asks the provider for a
 * value on each call and passes it to the static injectFactory.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;


import contents.ContentsViewModel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class GalleryFolderFragmentMembersInjector implements dagger.MembersInjector<GalleryFolderFragment> {

    /**
     * Only the provider is held, so no ContentsViewModel is requested before a fragment is
     * injected.
     */
    private final javax.inject.Provider<ContentsViewModel> toolbarVMProvider;

    public GalleryFolderFragmentMembersInjector(javax.inject.Provider<ContentsViewModel> toolbarVMProvider) {
        this.toolbarVMProvider = toolbarVMProvider;
    }

    @Override
    public void injectMembers(GalleryFolderFragment instance) {
        injectFactory(instance, toolbarVMProvider.get());
    }

    /**
     * Assigns the toolbarVM field directly, so a null argument is stored as-is.
     */
    public static void injectFactory(GalleryFolderFragment instance, ContentsViewModel toolbarViewModel) {
        instance.toolbarVM = toolbarViewModel;
    }
}

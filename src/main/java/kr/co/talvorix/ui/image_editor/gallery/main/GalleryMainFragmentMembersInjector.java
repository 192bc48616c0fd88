/*
 * Fills GalleryMainFragment's toolbarVM field: injectMembers pulls one ContentsViewModel from the
 * held provider on each call and passes it to the static injectMainField, which assigns it.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

import contents.ContentsViewModel;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class GalleryMainFragmentMembersInjector implements dagger.MembersInjector<GalleryMainFragment> {
  /**
   * Read on each injectMembers call rather than at construction, so a view model is requested only
   * when a fragment is injected.
   */
  private final javax.inject.Provider<ContentsViewModel> toolbarVMProvider;

  public GalleryMainFragmentMembersInjector(javax.inject.Provider<ContentsViewModel> toolbarVMProvider) {
    this.toolbarVMProvider = toolbarVMProvider;
  }

  @Override
  public void injectMembers(GalleryMainFragment instance) {
    injectMainField(instance, toolbarVMProvider.get());
  }

  /**
   * This writes the field directly, so toolbarVM must not be private in GalleryMainFragment.
   */
  public static void injectMainField(GalleryMainFragment instance, ContentsViewModel toolbarVm) {
    instance.toolbarVM = toolbarVm;
  }
}

package kr.co.talvorix.ui.image_editor.gallery.main;

import contents.ContentsViewModel;

import dagger.internal.x_2;

@dagger.internal.e_2
@x_2
public final class GalleryMainFragmentMembersInjector implements t4.g_2<GalleryMainFragment> {
  /**
   * This writes the field directly, so toolbarVm must not be private in GalleryMainFragment.
   */
  public static void injectMainField(GalleryMainFragment instance, ContentsViewModel toolbarVm) {
    instance.toolbarVm = toolbarVm;
  }
}

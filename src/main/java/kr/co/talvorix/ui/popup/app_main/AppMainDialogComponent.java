package kr.co.talvorix.ui.popup.app_main;

import dagger.hilt.internal.GeneratedEntryPoint;

@d5.a_2
@GeneratedEntryPoint
@dagger.hilt.e_2
public interface AppMainDialogComponent {
  /**
   * BaseHiltViewModelFragment casts its component to this type before injecting a
   * PromotionPopupFragment.
   */
  void inject(PromotionPopupFragment arg0);
}

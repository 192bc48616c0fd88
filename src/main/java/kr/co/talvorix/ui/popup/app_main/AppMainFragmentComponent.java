package kr.co.talvorix.ui.popup.app_main;

import dagger.hilt.internal.GeneratedEntryPoint;

@d5.a_2
@GeneratedEntryPoint
@dagger.hilt.e_2
public interface AppMainFragmentComponent {
  /**
   * BaseHiltBindingFragment casts its component to this type, so the component must implement it
   * to inject a NoticePopupDialog.
   */
  void inject(NoticePopupDialog arg0);
}

package kr.co.talvorix.ui.popup.app_main;

import dagger.internal.x_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import t4.g_2;

@dagger.internal.e_2
@x_2
public final class AppMainFragmentMembersInjector implements g_2<NoticePopupDialog> {
  /**
   * Writes the field directly, so core must stay visible within this package.
   */
  public static void injectCore(NoticePopupDialog instance, AppPreferences core) {
    instance.core = core;
  }
}

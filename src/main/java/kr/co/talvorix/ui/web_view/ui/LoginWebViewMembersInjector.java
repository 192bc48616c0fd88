package kr.co.talvorix.ui.web_view.ui;

import kr.co.talvorix.common.web.AppCookieManager;

@dagger.internal.e_2
@dagger.internal.x_2
public final class LoginWebViewMembersInjector implements t4.g_2<LoginWebViewFragment> {
  /**
   * Assigns the field directly, so cookieManager must stay non-private in LoginWebViewFragment.
   */
  public static void injectCookieManager(LoginWebViewFragment instance,
      AppCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}

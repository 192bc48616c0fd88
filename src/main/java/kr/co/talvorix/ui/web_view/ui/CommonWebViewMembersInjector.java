package kr.co.talvorix.ui.web_view.ui;

import kr.co.talvorix.common.web.AppCookieManager;

@dagger.internal.e_2
@dagger.internal.x_2
public final class CommonWebViewMembersInjector implements t4.g_2<CommonWebViewFragment> {
  /**
   * Assigns the field directly, so cookieManager must stay non-private in CommonWebViewFragment.
   */
  public static void injectCookieManager(CommonWebViewFragment instance,
      AppCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}

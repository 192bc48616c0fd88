/*
 * Sets the cookieManager field of a CommonWebViewFragment. injectMembers fetches an
 * AppCookieManager from its provider on each call and hands it to the static injectCookieManager,
 * which assigns it directly.
 */
package kr.co.talvorix.ui.web_view.ui;

import kr.co.talvorix.common.web.AppCookieManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CommonWebViewMembersInjector implements dagger.MembersInjector<CommonWebViewFragment> {
  private final javax.inject.Provider<AppCookieManager> cookieManagerProvider;

  public CommonWebViewMembersInjector(javax.inject.Provider<AppCookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public void injectMembers(CommonWebViewFragment instance) {
    injectCookieManager(instance, cookieManagerProvider.get());
  }

  public static void injectCookieManager(CommonWebViewFragment instance,
      AppCookieManager cookieManager) {
    // Replaces any earlier value. The field must be visible from this package.
    instance.cookieManager = cookieManager;
  }
}

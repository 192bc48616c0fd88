/*
 * Fills LoginWebViewFragment.cookieManager. Each injectMembers call queries the provider again and
 * passes the result to injectCookieManager, a static direct assignment usable without an injector
 * instance.
 */
package kr.co.talvorix.ui.web_view.ui;

import kr.co.talvorix.common.web.AppCookieManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class LoginWebViewMembersInjector implements dagger.MembersInjector<LoginWebViewFragment> {
  private final javax.inject.Provider<AppCookieManager> cookieManagerProvider;

  public LoginWebViewMembersInjector(javax.inject.Provider<AppCookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public void injectMembers(LoginWebViewFragment instance) {
    injectCookieManager(instance, cookieManagerProvider.get());
  }

  public static void injectCookieManager(LoginWebViewFragment instance,
      AppCookieManager cookieManager) {
    // A direct field write that replaces whatever was set before; a null instance throws
    // NullPointerException.
    instance.cookieManager = cookieManager;
  }
}

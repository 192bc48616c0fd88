/*
 * Sets the cookie manager on a HomeTabWebFragment: injectMembers draws one AppCookieManager from
 * the provider per call and hands it to the static setter, which writes the field directly.
 */
package kr.co.talvorix.ui.home.ui.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.talvorix.common.web.AppCookieManager;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TabCookieInjector implements MembersInjector<HomeTabWebFragment> {
    private final javax.inject.Provider<AppCookieManager> cookieManagerProvider;

    public TabCookieInjector(javax.inject.Provider<AppCookieManager> cookieManagerProvider) {
        this.cookieManagerProvider = cookieManagerProvider;
    }

    @Override
    public void injectMembers(HomeTabWebFragment instance) {
        injectCookieManager(instance, cookieManagerProvider.get());
    }

    public static void injectCookieManager(HomeTabWebFragment instance, AppCookieManager cookieManager) {
        // Direct assignment, so cookieManager cannot be private in HomeTabWebFragment.
        instance.cookieManager = cookieManager;
    }
}

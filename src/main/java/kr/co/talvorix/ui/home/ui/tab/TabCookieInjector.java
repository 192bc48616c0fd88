package kr.co.talvorix.ui.home.ui.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.talvorix.common.web.AppCookieManager;

import t4.g_2;

@DaggerGenerated
@QualifierMetadata
public final class TabCookieInjector implements g_2<HomeTabWebFragment> {
    public static void injectCookieManager(HomeTabWebFragment instance, AppCookieManager cookieManager) {
        // Assigns the field directly, so cookieManager must be visible from this package and not
        // final.
        instance.cookieManager = cookieManager;
    }
}

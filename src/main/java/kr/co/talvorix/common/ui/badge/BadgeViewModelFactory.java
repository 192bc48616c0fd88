package kr.co.talvorix.common.ui.badge;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.DeviceApi;
import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.web.AppCookieManager;

@e_2
@x_2
@y_2
public final class BadgeViewModelFactory implements Factory<CartBadgeRefresher> {
    private y5.c coreProvider;

    private y5.c cookieManagerProvider;

    private y5.c sessionStoreProvider;

    private y5.c authProvider;

    @Override
    public CartBadgeRefresher get() {
        // The order must stay preferences, cookie manager, DeviceApi, AuthManager to match the
        // CartBadgeRefresher constructor. A mismatched provider fails at its cast.
        return newBadgeViewModel((AppPreferences) coreProvider.get(), (AppCookieManager) cookieManagerProvider.get(), (DeviceApi) sessionStoreProvider.get(), (AuthManager) authProvider.get());
    }

    public static CartBadgeRefresher newBadgeViewModel(AppPreferences core, AppCookieManager cookieManager, DeviceApi sessionStore, AuthManager auth) {
        return new CartBadgeRefresher(core, cookieManager, sessionStore, auth);
    }
}

/*
 * Dagger factory that builds a CartBadgeRefresher from app preferences, a cookie manager, a
 * DeviceApi and an AuthManager. get() asks each of the four providers for a value in that order
 * and hands them to newBadgeViewModel, which calls the CartBadgeRefresher constructor in the same
 * order.
 */
package kr.co.talvorix.common.ui.badge;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.DeviceApi;
import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.common.web.AppCookieManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BadgeViewModelFactory implements Factory<CartBadgeRefresher> {
    private javax.inject.Provider appPrefProvider;

    private javax.inject.Provider cookieManagerProvider;

    private javax.inject.Provider deviceApiProvider;

    private javax.inject.Provider authProvider;

    /**
     * The constructor and create take raw providers, so the compiler cannot catch swapped or wrong
     * providers. A mismatch shows up only when get() casts, as a ClassCastException.
     */
    public BadgeViewModelFactory(javax.inject.Provider appPrefProvider, javax.inject.Provider cookieManagerProvider, javax.inject.Provider deviceApiProvider, javax.inject.Provider authProvider) {
        this.appPrefProvider = appPrefProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.deviceApiProvider = deviceApiProvider;
        this.authProvider = authProvider;
    }

    public static BadgeViewModelFactory create(javax.inject.Provider appPrefProvider, javax.inject.Provider cookieManagerProvider, javax.inject.Provider deviceApiProvider, javax.inject.Provider authProvider) {
        return new BadgeViewModelFactory(appPrefProvider, cookieManagerProvider, deviceApiProvider, authProvider);
    }

    @Override
    public CartBadgeRefresher get() {
        // Each call makes a new CartBadgeRefresher, and none is kept.
        return newBadgeViewModel((AppPreferences) appPrefProvider.get(), (AppCookieManager) cookieManagerProvider.get(), (DeviceApi) deviceApiProvider.get(), (AuthManager) authProvider.get());
    }

    public static CartBadgeRefresher newBadgeViewModel(AppPreferences appPref, AppCookieManager cookieManager, DeviceApi deviceApi, AuthManager auth) {
        return new CartBadgeRefresher(appPref, cookieManager, deviceApi, auth);
    }
}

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
    private javax.inject.Provider coreProvider;

    private javax.inject.Provider cookieManagerProvider;

    private javax.inject.Provider sessionStoreProvider;

    private javax.inject.Provider authProvider;

    public BadgeViewModelFactory(javax.inject.Provider coreProvider, javax.inject.Provider cookieManagerProvider, javax.inject.Provider sessionStoreProvider, javax.inject.Provider authProvider) {
        this.coreProvider = coreProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.authProvider = authProvider;
    }

    public static BadgeViewModelFactory create(javax.inject.Provider coreProvider, javax.inject.Provider cookieManagerProvider, javax.inject.Provider sessionStoreProvider, javax.inject.Provider authProvider) {
        return new BadgeViewModelFactory(coreProvider, cookieManagerProvider, sessionStoreProvider, authProvider);
    }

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

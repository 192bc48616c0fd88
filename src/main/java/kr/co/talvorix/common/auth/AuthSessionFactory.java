package kr.co.talvorix.common.auth;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.AuthTokenApi;
import kr.co.talvorix.common.api.DeviceApi;
import kr.co.talvorix.common.api.UserInfoApi;
import kr.co.talvorix.common.web.AppCookieManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthSessionFactory implements Factory<AuthManager> {
    private javax.inject.Provider coreProvider;

    private javax.inject.Provider cookieManagerProvider;

    private javax.inject.Provider apiServiceProvider;

    private javax.inject.Provider apiConfigProvider;

    private javax.inject.Provider sessionStoreProvider;

    @Override
    public AuthManager get() {
        // Each cast must match what that provider returns, or a ClassCastException is thrown here.
        // The field names do not name the types, so go by the casts.
        return newAuthSession((AppPreferences) coreProvider.get(), (AppCookieManager) cookieManagerProvider.get(), (AuthTokenApi) apiServiceProvider.get(), (UserInfoApi) apiConfigProvider.get(), (DeviceApi) sessionStoreProvider.get());
    }

    /**
     * Arguments are passed positionally into the AuthManager constructor in this order.
     */
    public static AuthManager newAuthSession(AppPreferences core, AppCookieManager cookieManager, AuthTokenApi apiService, UserInfoApi apiConfig, DeviceApi sessionStore) {
        return new AuthManager(core, cookieManager, apiService, apiConfig, sessionStore);
    }
}

/*
 * Dagger factory that builds an AuthManager from five dependencies: app preferences, a cookie
 * manager and three API clients. get() pulls one value from each stored provider and passes them
 * to newAuthSession, which can also be called directly to construct an AuthManager without
 * providers. Nothing is cached, so each get() call yields a new AuthManager.
 */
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
    /**
     * All five providers are stored raw. Only the typed constructor and create signatures check
     * their element types at compile time, and the casts in get() check them again at run time.
     */
    private javax.inject.Provider appPrefProvider;

    private javax.inject.Provider cookieManagerProvider;

    private javax.inject.Provider authTokenApiProvider;

    private javax.inject.Provider userInfoApiProvider;

    private javax.inject.Provider deviceApiProvider;

    public AuthSessionFactory(javax.inject.Provider<AppPreferences> appPrefProvider, javax.inject.Provider<AppCookieManager> cookieManagerProvider, javax.inject.Provider<AuthTokenApi> authTokenApiProvider, javax.inject.Provider<UserInfoApi> userInfoApiProvider, javax.inject.Provider<DeviceApi> deviceApiProvider) {
        this.appPrefProvider = appPrefProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.authTokenApiProvider = authTokenApiProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.deviceApiProvider = deviceApiProvider;
    }

    /**
     * Static counterpart of the constructor. Its typed generic parameters let the compiler reject
     * a provider of the wrong element type.
     */
    public static AuthSessionFactory create(javax.inject.Provider<AppPreferences> appPrefProvider, javax.inject.Provider<AppCookieManager> cookieManagerProvider, javax.inject.Provider<AuthTokenApi> authTokenApiProvider, javax.inject.Provider<UserInfoApi> userInfoApiProvider, javax.inject.Provider<DeviceApi> deviceApiProvider) {
        return new AuthSessionFactory(appPrefProvider, cookieManagerProvider, authTokenApiProvider, userInfoApiProvider, deviceApiProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in parameter order,
     * preferences first and device API last, before the AuthManager is built.
     */
    @Override
    public AuthManager get() {
        // Each cast must match what that provider returns, or a ClassCastException is thrown here.
        return newAuthSession((AppPreferences) appPrefProvider.get(), (AppCookieManager) cookieManagerProvider.get(), (AuthTokenApi) authTokenApiProvider.get(), (UserInfoApi) userInfoApiProvider.get(), (DeviceApi) deviceApiProvider.get());
    }

    /**
     * Forwards the arguments to the AuthManager constructor in the same order they arrive.
     */
    public static AuthManager newAuthSession(AppPreferences appPref, AppCookieManager cookieManager, AuthTokenApi authTokenApi, UserInfoApi userInfoApi, DeviceApi deviceApi) {
        return new AuthManager(appPref, cookieManager, authTokenApi, userInfoApi, deviceApi);
    }
}

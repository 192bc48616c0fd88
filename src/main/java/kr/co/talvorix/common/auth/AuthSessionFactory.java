package kr.co.talvorix.common.auth;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.common.api.AuthTokenApi;
import kr.co.talvorix.common.api.DeviceApi;
import kr.co.talvorix.common.api.UserInfoApi;
import kr.co.talvorix.common.web.AppCookieManager;

@e_2
@x_2
@y_2
public final class AuthSessionFactory implements Factory<AuthManager> {
    private y5.c coreProvider;

    private y5.c cookieManagerProvider;

    private y5.c apiServiceProvider;

    private y5.c apiConfigProvider;

    private y5.c sessionStoreProvider;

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

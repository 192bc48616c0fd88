package kr.co.talvorix.common.auth;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@e_2
@x_2
@y_2
public final class AuthManagerFactory implements Factory<CredentialManager> {
    private y5.c coreProvider;

    @Override
    public CredentialManager get() {
        // A new CredentialManager is built on every call; this factory caches nothing.
        return newAuthManager((AppPreferences) coreProvider.get());
    }

    public static CredentialManager newAuthManager(AppPreferences core) {
        return new CredentialManager(core);
    }
}

package kr.co.talvorix.common.auth;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.arklibrary.core.AppPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthManagerFactory implements Factory<CredentialManager> {
    private javax.inject.Provider coreProvider;

    public AuthManagerFactory(javax.inject.Provider<AppPreferences> coreProvider) {
        this.coreProvider = coreProvider;
    }

    public static AuthManagerFactory create(javax.inject.Provider<AppPreferences> coreProvider) {
        return new AuthManagerFactory(coreProvider);
    }

    @Override
    public CredentialManager get() {
        // A new CredentialManager is built on every call; this factory caches nothing.
        return newAuthManager((AppPreferences) coreProvider.get());
    }

    public static CredentialManager newAuthManager(AppPreferences core) {
        return new CredentialManager(core);
    }
}

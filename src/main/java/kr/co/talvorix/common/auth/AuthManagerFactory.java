/*
 * Dagger factory that builds a CredentialManager from AppPreferences. It works either through
 * get() with the stored provider or directly through the static newAuthManager.
 */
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
    /**
     * Held as a raw Provider, so get() must cast its result, and a provider yielding anything
     * other than AppPreferences fails there with a ClassCastException.
     */
    private javax.inject.Provider appPrefProvider;

    public AuthManagerFactory(javax.inject.Provider<AppPreferences> appPrefProvider) {
        this.appPrefProvider = appPrefProvider;
    }

    public static AuthManagerFactory create(javax.inject.Provider<AppPreferences> appPrefProvider) {
        return new AuthManagerFactory(appPrefProvider);
    }

    @Override
    public CredentialManager get() {
        return newAuthManager((AppPreferences) appPrefProvider.get());
    }

    public static CredentialManager newAuthManager(AppPreferences appPref) {
        return new CredentialManager(appPref);
    }
}

/*
 * Dagger factory that builds an AppCookieManager from a Context. The Context comes either from the
 * stored provider in get() or as an argument to the static newAppCookieManager.
 */
package kr.co.talvorix.common.web;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppCookieManagerFactory implements Factory<AppCookieManager> {
    /**
     * Typed as Provider<Context>, so passing a wrong provider is a compile error rather than a
     * cast failure at run time.
     */
    private Provider<Context> contextProvider;

    public AppCookieManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppCookieManagerFactory create(Provider<Context> contextProvider) {
        return new AppCookieManagerFactory(contextProvider);
    }

    @Override
    public AppCookieManager get() {
        // Each call fetches a Context and builds a separate AppCookieManager, and this factory
        // keeps none.
        return newAppCookieManager(contextProvider.get());
    }

    public static AppCookieManager newAppCookieManager(Context context) {
        return new AppCookieManager(context);
    }
}

/*
 * Dagger factory that turns an injected Context provider into a CookieStore. It works either
 * through get() or through the static newInstance, which builds one directly.
 */
package kr.co.talvorix.arklibrary.webkit;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArkWebViewFactory implements Factory<CookieStore> {
    private final Provider<Context> contextProvider;

    public ArkWebViewFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CookieStore get() {
        // Each call asks the provider for a Context and builds a new CookieStore, so nothing is
        // cached here.
        return newInstance(contextProvider.get());
    }

    public static CookieStore newInstance(Context context) {
        return new CookieStore(context);
    }
}

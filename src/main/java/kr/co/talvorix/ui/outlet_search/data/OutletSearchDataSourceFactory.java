/*
 * Builds OutletSearchDataSource from a ShopApi and an AuthManager. The constructor or create()
 * stores the two providers. Each get() resolves both, casts the raw results and passes them to
 * newInstance, which constructs a new data source. Callers that already hold both dependencies can
 * call newInstance directly.
 */
package kr.co.talvorix.ui.outlet_search.data;

import app.diff.ShopApi;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSearchDataSourceFactory implements Factory<OutletSearchDataSource> {

    /**
     * Stored raw although the constructor takes typed providers, which is why get() casts each
     * value it reads.
     */
    private javax.inject.Provider shopApiProvider;
    private javax.inject.Provider authProvider;

    public OutletSearchDataSourceFactory(javax.inject.Provider<ShopApi> shopApiProvider,
            javax.inject.Provider<AuthManager> authProvider) {
        this.shopApiProvider = shopApiProvider;
        this.authProvider = authProvider;
    }

    public static OutletSearchDataSourceFactory create(javax.inject.Provider<ShopApi> shopApiProvider,
            javax.inject.Provider<AuthManager> authProvider) {
        return new OutletSearchDataSourceFactory(shopApiProvider, authProvider);
    }

    /**
     * shopApiProvider supplies the ShopApi. A provider bound to another type fails here with
     * ClassCastException when get() is called.
     */
    @Override
    public OutletSearchDataSource get() {
        return newInstance(
                (ShopApi) shopApiProvider.get(),
                (AuthManager) authProvider.get()
        );
    }


    /**
     * Arguments are forwarded unchanged, API first and auth second, matching the data source
     * constructor.
     */
    public static OutletSearchDataSource newInstance(
            ShopApi shopApi,
            AuthManager authManager
    ) {
        return new OutletSearchDataSource(shopApi, authManager);
    }
}

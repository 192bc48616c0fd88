/*
 * Produces an OutletSrpRepository from a ShopApi, an ApiService and an AuthManager. The
 * constructor or create() stores three raw providers. Each get() resolves them in argument order,
 * casts each result and builds a new repository through newInstance, which callers already holding
 * all three can use directly. OutletSRPRepositoryFactory consumes a provider of this same
 * repository type.
 */
package kr.co.talvorix.ui.outlet_srp.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import app.diff.ApiService;
import app.diff.ShopApi;

import kr.co.talvorix.common.auth.AuthManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSRPDataSourceFactory implements Factory<OutletSrpRepository> {
    /**
     * These three are kept raw, so get() casts each value on read. The typed constructor
     * parameters are what limit what gets stored.
     */
    private javax.inject.Provider shopApiProvider;
    private javax.inject.Provider apiServiceProvider;
    private javax.inject.Provider authProvider;

    public OutletSRPDataSourceFactory(javax.inject.Provider<ShopApi> shopApiProvider,
            javax.inject.Provider<ApiService> apiServiceProvider,
            javax.inject.Provider<AuthManager> authProvider) {
        this.shopApiProvider = shopApiProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.authProvider = authProvider;
    }

    public static OutletSRPDataSourceFactory create(javax.inject.Provider<ShopApi> shopApiProvider,
            javax.inject.Provider<ApiService> apiServiceProvider,
            javax.inject.Provider<AuthManager> authProvider) {
        return new OutletSRPDataSourceFactory(shopApiProvider, apiServiceProvider, authProvider);
    }

    /**
     * This produces OutletSrpRepository. shopApiProvider gives the ShopApi and apiServiceProvider
     * the ApiService, in that argument order.
     */
    @Override
    public OutletSrpRepository get() {
        return newInstance(
                (ShopApi) shopApiProvider.get(),
                (ApiService) apiServiceProvider.get(),
                (AuthManager) authProvider.get()
        );
    }

    /**
     * The arguments are not checked. They are forwarded unchanged to the repository constructor in
     * the same order.
     */
    public static OutletSrpRepository newInstance(
            ShopApi shopApi,
            ApiService apiService,
            AuthManager authManager
    ) {
        return new OutletSrpRepository(shopApi, apiService, authManager);
    }
}

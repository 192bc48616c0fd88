/*
 * Dagger factory that builds a BoutiqueRemoteDataSource from a ShopApi provider. The constructor
 * or create() stores the provider. Each get() takes a ShopApi from it and passes it to
 * newInstance(), which constructs a new data source every time.
 */
package kr.co.talvorix.ui.boutique.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BoutiqueDataSourceFactory implements dagger.internal.Factory<BoutiqueRemoteDataSource> {

    /**
     * The wildcard type is why get() casts the provided value.
     */
    private javax.inject.Provider<?> service;

    public BoutiqueDataSourceFactory(javax.inject.Provider<app.diff.ShopApi> service) {
        this.service = service;
    }

    public static BoutiqueDataSourceFactory create(javax.inject.Provider<app.diff.ShopApi> service) {
        return new BoutiqueDataSourceFactory(service);
    }

    @Override
    public BoutiqueRemoteDataSource get() {
        // service must yield a app.diff.ShopApi, or the cast throws ClassCastException.
        return newInstance((app.diff.ShopApi) this.service.get());
    }

    /**
     * Builds the data source from a ShopApi already in hand, without the provider.
     */
    public static BoutiqueRemoteDataSource newInstance(app.diff.ShopApi service) {
        return new BoutiqueRemoteDataSource(service);
    }
}

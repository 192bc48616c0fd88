/*
 * Dagger factory that builds an AllItemListDataSource from a ShopApi provider. The constructor or
 * create() stores the provider. Each get() pulls a ShopApi from it and passes it to newInstance(),
 * which calls the constructor directly, so every call yields a new data source.
 */
package kr.co.talvorix.ui.all_item_list.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AllItemListDataSourceFactory implements dagger.internal.Factory<AllItemListDataSource> {
    /**
     * Declared with a wildcard, so get() must cast whatever the provider returns.
     */
    private javax.inject.Provider<?> service;

    public AllItemListDataSourceFactory(javax.inject.Provider<app.diff.ShopApi> service) {
        this.service = service;
    }

    /**
     * Same result as the constructor.
     */
    public static AllItemListDataSourceFactory create(javax.inject.Provider<app.diff.ShopApi> service) {
        return new AllItemListDataSourceFactory(service);
    }

    @Override
    public AllItemListDataSource get() {
        // The value from service is cast to app.diff.ShopApi; any other type throws ClassCastException.
        return newInstance((app.diff.ShopApi) service.get());
    }

    /**
     * Builds the data source without the provider, from a ShopApi already in hand.
     */
    public static AllItemListDataSource newInstance(app.diff.ShopApi service) {
        return new AllItemListDataSource(service);
    }
}

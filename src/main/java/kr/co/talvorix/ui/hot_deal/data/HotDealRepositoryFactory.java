/*
 * Builds a HotDealRemoteSource around a ShopApi client. The constructor and create() only keep the
 * client provider. Each get() draws one client and passes it to newInstance, so every call returns
 * a new source.
 */
package kr.co.talvorix.ui.hot_deal.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HotDealRepositoryFactory implements Factory<HotDealRemoteSource> {
    private javax.inject.Provider<?> clientProvider;

    public HotDealRepositoryFactory(javax.inject.Provider<app.diff.ShopApi> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static HotDealRepositoryFactory create(javax.inject.Provider<app.diff.ShopApi> clientProvider) {
        return new HotDealRepositoryFactory(clientProvider);
    }

    /**
     * Static so a caller holding a client can build the source without any provider.
     */
    public static HotDealRemoteSource newInstance(app.diff.ShopApi client) {
        return new HotDealRemoteSource(client);
    }

    @Override
    public HotDealRemoteSource get() {
        // The cast requires clientProvider to yield a ShopApi.
        return newInstance((app.diff.ShopApi) clientProvider.get());
    }
}

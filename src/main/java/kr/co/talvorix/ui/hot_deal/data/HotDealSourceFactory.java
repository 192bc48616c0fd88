/*
 * Builds a HotDealRepository on top of a HotDealRemoteSource. Construction only stores the source
 * provider; get() draws one source per call and wraps it in a new repository.
 */
package kr.co.talvorix.ui.hot_deal.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HotDealSourceFactory implements Factory<HotDealRepository> {
    private javax.inject.Provider<?> sourceProvider;

    public HotDealSourceFactory(javax.inject.Provider<HotDealRemoteSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static HotDealSourceFactory create(javax.inject.Provider<HotDealRemoteSource> sourceProvider) {
        return new HotDealSourceFactory(sourceProvider);
    }

    public static HotDealRepository newInstance(HotDealRemoteSource source) {
        return new HotDealRepository(source);
    }

    @Override
    public HotDealRepository get() {
        // Whether repositories share a source depends on what sourceProvider returns for each
        // call.
        return newInstance((HotDealRemoteSource) sourceProvider.get());
    }
}

package kr.co.talvorix.ui.hot_deal.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HotDealRepositoryFactory implements Factory<HotDealRemoteSource> {
    private y5.c clientProvider;

    public static HotDealRemoteSource newInstance(w6.c client) {
        return new HotDealRemoteSource(client);
    }

    @Override
    public HotDealRemoteSource get() {
        // The cast requires clientProvider to yield a w6.c.
        return newInstance((w6.c) clientProvider.get());
    }
}

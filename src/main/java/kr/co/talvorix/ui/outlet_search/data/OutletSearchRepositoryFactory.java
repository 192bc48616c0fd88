package kr.co.talvorix.ui.outlet_search.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
@ScopeMetadata
public final class OutletSearchRepositoryFactory implements Factory<OutletSearchPagingSource> {


    private inject.Provider dataSourceProvider;

    public static OutletSearchPagingSource newInstance(OutletSearchDataSource data) {
        return new OutletSearchPagingSource(data);
    }

    /**
     * Each call wraps whatever data source the provider returns in a new OutletSearchPagingSource.
     */
    @Override
    public OutletSearchPagingSource get() {
        return newInstance(
                (OutletSearchDataSource) dataSourceProvider.get()
        );
    }
}

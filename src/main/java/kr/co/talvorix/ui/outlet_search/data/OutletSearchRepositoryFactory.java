/*
 * Wraps an OutletSearchDataSource in an OutletSearchPagingSource. Each get() resolves the data
 * source from the raw provider, casts it and builds the result through newInstance.
 */
package kr.co.talvorix.ui.outlet_search.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSearchRepositoryFactory implements Factory<OutletSearchPagingSource> {


    private javax.inject.Provider dataSourceProvider;

    public OutletSearchRepositoryFactory(javax.inject.Provider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OutletSearchPagingSource newInstance(OutletSearchDataSource data) {
        return new OutletSearchPagingSource(data);
    }

    @Override
    public OutletSearchPagingSource get() {
        // A new paging source is built on every call, so this factory never shares one between
        // callers.
        return newInstance(
                (OutletSearchDataSource) dataSourceProvider.get()
        );
    }
}

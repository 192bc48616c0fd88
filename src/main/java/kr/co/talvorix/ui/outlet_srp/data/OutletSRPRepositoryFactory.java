/*
 * Wraps an OutletSrpRepository in an OutletSrpRepository2. The constructor or create() stores a
 * provider of the inner repository. Each get() resolves it, casts the raw result and builds a new
 * outer repository through newInstance.
 */
package kr.co.talvorix.ui.outlet_srp.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSRPRepositoryFactory implements Factory<OutletSrpRepository2> {


    private javax.inject.Provider dataSourceProvider;

    public OutletSRPRepositoryFactory(javax.inject.Provider<OutletSrpRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OutletSRPRepositoryFactory create(javax.inject.Provider<OutletSrpRepository> dataSourceProvider) {
        return new OutletSRPRepositoryFactory(dataSourceProvider);
    }

    @Override
    public OutletSrpRepository2 get() {
        // The provider is called once per get(), so each new OutletSrpRepository2 holds whatever
        // that call returns.
        return newInstance(
                (OutletSrpRepository) dataSourceProvider.get()
        );
    }


    public static OutletSrpRepository2 newInstance(OutletSrpRepository data) {
        return new OutletSrpRepository2(data);
    }
}

package kr.co.talvorix.ui.outlet_srp.data;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;

@e_2
@x_2
@ScopeMetadata
public final class OutletSRPRepositoryFactory implements Factory<OutletSrpRepository2> {


    private inject.Provider dataSourceProvider;

    /**
     * Each call wraps the OutletSrpRepository from the provider in a new OutletSrpRepository2.
     */
    @Override
    public OutletSrpRepository2 get() {
        return newInstance(
                (OutletSrpRepository) dataSourceProvider.get()
        );
    }


    public static OutletSrpRepository2 newInstance(OutletSrpRepository data) {
        return new OutletSrpRepository2(data);
    }
}

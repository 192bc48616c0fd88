/*
 * Builds OutletHomeViewModel for Dagger. The constructor and create() only store the repository
 * provider. Each get() resolves an OutletHomePagingSource and passes it to newInstance, so every
 * call constructs a new ViewModel.
 */
package kr.co.talvorix.ui.outlet_home.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import kr.co.talvorix.ui.outlet_home.data.OutletHomePagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletHomeViewModelFactory implements Factory<OutletHomeViewModel> {

    private javax.inject.Provider repositoryProvider;

    public OutletHomeViewModelFactory(javax.inject.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OutletHomeViewModelFactory create(javax.inject.Provider repositoryProvider) {
        return new OutletHomeViewModelFactory(repositoryProvider);
    }


    public static OutletHomeViewModel newInstance(OutletHomePagingSource repository) {
        return new OutletHomeViewModel(repository);
    }

    @Override
    public OutletHomeViewModel get() {
        // The provider is raw, so its result is cast. A provider bound to another type throws
        // ClassCastException here, before any ViewModel is built.
        return newInstance(
                (OutletHomePagingSource) repositoryProvider.get()
        );
    }
}

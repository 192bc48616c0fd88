/*
 * Builds OutletSearchViewModel from an OutletSearchPagingSource and AppPreferences. The
 * constructor or create() stores both providers. Each get() resolves them, casts the raw results
 * and constructs a new ViewModel through newInstance.
 */
package kr.co.talvorix.ui.outlet_search.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.outlet_search.data.OutletSearchPagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSearchViewModelFactory implements Factory<OutletSearchViewModel> {

    /**
     * Raw types, so nothing is typed on read. The typed constructor parameters are the only check
     * on what is stored, and get() casts each value.
     */
    private Provider repositoryProvider;
    private Provider coreProvider;

    public OutletSearchViewModelFactory(Provider<OutletSearchPagingSource> repositoryProvider,
            Provider<AppPreferences> coreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.coreProvider = coreProvider;
    }

    public static OutletSearchViewModelFactory create(Provider<OutletSearchPagingSource> repositoryProvider,
            Provider<AppPreferences> coreProvider) {
        return new OutletSearchViewModelFactory(repositoryProvider, coreProvider);
    }


    public static OutletSearchViewModel newInstance(OutletSearchPagingSource repository, AppPreferences appPreferences) {
        return new OutletSearchViewModel(repository, appPreferences);
    }

    @Override
    public OutletSearchViewModel get() {
        // The providers are resolved in argument order, repository before preferences. A provider
        // bound to another type throws ClassCastException at its cast, and no ViewModel is
        // constructed.
        return newInstance(
                (OutletSearchPagingSource) repositoryProvider.get(),
                (AppPreferences) coreProvider.get()
        );
    }
}

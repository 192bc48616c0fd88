package kr.co.talvorix.ui.outlet_search.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.x_2;

import inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.ui.outlet_search.data.OutletSearchPagingSource;

@e_2
@x_2
@ScopeMetadata
public final class OutletSearchViewModelFactory implements Factory<OutletSearchViewModel> {

    private Provider repositoryProvider;
    private Provider coreProvider;


    public static OutletSearchViewModel newInstance(OutletSearchPagingSource repository, AppPreferences appPreferences) {
        return new OutletSearchViewModel(repository, appPreferences);
    }

    /**
     * Argument order must match newInstance: the repository first, then AppPreferences from
     * coreProvider. A provider of the wrong type fails its cast here.
     */
    @Override
    public OutletSearchViewModel get() {
        return newInstance(
                (OutletSearchPagingSource) repositoryProvider.get(),
                (AppPreferences) coreProvider.get()
        );
    }
}

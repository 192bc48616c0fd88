/*
 * Dagger factory for AllItemListViewModel that takes an AllItemListPagingSource provider. get()
 * pulls one paging source per call and passes it to newInstance(), so each call builds a new view
 * model around that source.
 */
package kr.co.talvorix.ui.all_item_list.ui;


import kr.co.talvorix.ui.all_item_list.data.AllItemListPagingSource;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AllItemListViewModelFactory implements dagger.internal.Factory<AllItemListViewModel> {

    /**
     * The wildcard type means get() must cast the provided value.
     */
    private javax.inject.Provider<?> repository;

    public AllItemListViewModelFactory(javax.inject.Provider<AllItemListPagingSource> repository) {
        this.repository = repository;
    }

    public static AllItemListViewModelFactory create(javax.inject.Provider<AllItemListPagingSource> repository) {
        return new AllItemListViewModelFactory(repository);
    }

    @Override
    public AllItemListViewModel get() {
        // Throws ClassCastException if the provider yields something other than an
        // AllItemListPagingSource.
        return newInstance((AllItemListPagingSource) this.repository.get());
    }

    public static AllItemListViewModel newInstance(AllItemListPagingSource repository) {
        return new AllItemListViewModel(repository);
    }
}

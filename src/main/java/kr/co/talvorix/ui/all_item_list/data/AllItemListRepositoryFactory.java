/*
 * Dagger factory that turns an AllItemListDataSource provider into an AllItemListPagingSource.
 * get() pulls one data source per call and passes it to newInstance(), which constructs a new
 * paging source around it.
 */
package kr.co.talvorix.ui.all_item_list.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AllItemListRepositoryFactory implements dagger.internal.Factory<AllItemListPagingSource> {
    /**
     * The wildcard type means get() casts the provided value to AllItemListDataSource.
     */
    private javax.inject.Provider<?> dataSource;

    public AllItemListRepositoryFactory(javax.inject.Provider<AllItemListDataSource> dataSource) {
        this.dataSource = dataSource;
    }

    public static AllItemListRepositoryFactory create(javax.inject.Provider<AllItemListDataSource> dataSource) {
        return new AllItemListRepositoryFactory(dataSource);
    }

    @Override
    public AllItemListPagingSource get() {
        // Throws ClassCastException if the provider yields another type.
        return newInstance((AllItemListDataSource) dataSource.get());
    }

    public static AllItemListPagingSource newInstance(AllItemListDataSource dataSource) {
        return new AllItemListPagingSource(dataSource);
    }
}

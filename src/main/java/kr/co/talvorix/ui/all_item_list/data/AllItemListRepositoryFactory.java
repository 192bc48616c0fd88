package kr.co.talvorix.ui.all_item_list.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Produces an AllItemListPagingSource, a new one on every get().
 */
@dagger.internal.e_2
@x_2
@y_2
public final class AllItemListRepositoryFactory implements dagger.internal.h_2<AllItemListPagingSource> {
    private y5.c dataSource;

    @Override
    public AllItemListPagingSource get() {
        // dataSource must yield an AllItemListDataSource, or the cast throws ClassCastException.
        return newInstance((AllItemListDataSource) dataSource.get());
    }

    public static AllItemListPagingSource newInstance(AllItemListDataSource dataSource) {
        return new AllItemListPagingSource(dataSource);
    }
}

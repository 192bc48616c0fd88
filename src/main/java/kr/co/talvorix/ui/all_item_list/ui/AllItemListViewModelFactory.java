package kr.co.talvorix.ui.all_item_list.ui;

import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.ui.all_item_list.data.AllItemListPagingSource;

/**
 * Each get() creates a new AllItemListViewModel; newInstance lets callers build one without the
 * factory.
 */
@dagger.internal.e_2
@x_2
@y_2
public final class AllItemListViewModelFactory implements h_2<AllItemListViewModel> {

    private y5.c repository;

    @Override
    public AllItemListViewModel get() {
        // repository must yield an AllItemListPagingSource, otherwise the cast throws.
        return newInstance((AllItemListPagingSource) this.repository.get());
    }

    public static AllItemListViewModel newInstance(AllItemListPagingSource repository) {
        return new AllItemListViewModel(repository);
    }
}

package kr.co.talvorix.ui.all_item_list.data;

import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Builds a new AllItemListDataSource on every get(); nothing is cached here.
 */
@dagger.internal.e_2
@x_2
@y_2
public final class AllItemListDataSourceFactory implements dagger.internal.h_2<AllItemListDataSource> {
    private y5.c service;

    @Override
    public AllItemListDataSource get() {
        // The value from service is cast to w6.c; any other type throws ClassCastException.
        return newInstance((w6.c) service.get());
    }

    public static AllItemListDataSource newInstance(w6.c service) {
        return new AllItemListDataSource(service);
    }
}

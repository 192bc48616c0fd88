package kr.co.talvorix.ui.boutique.data;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Builds a new BoutiqueRemoteDataSource on every get(); nothing is cached here.
 */
@e_2
@x_2
@y_2
public final class BoutiqueDataSourceFactory implements h_2<BoutiqueRemoteDataSource> {

    private y5.c service;

    @Override
    public BoutiqueRemoteDataSource get() {
        // service must yield a w6.c, or the cast throws ClassCastException.
        return newInstance((w6.c) this.service.get());
    }

    public static BoutiqueRemoteDataSource newInstance(w6.c service) {
        return new BoutiqueRemoteDataSource(service);
    }
}

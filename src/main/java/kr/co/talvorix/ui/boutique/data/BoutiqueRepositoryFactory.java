package kr.co.talvorix.ui.boutique.data;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Creates a new BoutiqueListRepository per get(); newInstance builds one without this factory.
 */
@e_2
@x_2
@y_2
public final class BoutiqueRepositoryFactory implements h_2<BoutiqueListRepository> {

    private y5.c dataSource;

    @Override
    public BoutiqueListRepository get() {
        // dataSource must yield a BoutiqueRemoteDataSource, otherwise the cast throws.
        return newInstance((BoutiqueRemoteDataSource) this.dataSource.get());
    }

    public static BoutiqueListRepository newInstance(BoutiqueRemoteDataSource dataSource) {
        return new BoutiqueListRepository(dataSource);
    }
}

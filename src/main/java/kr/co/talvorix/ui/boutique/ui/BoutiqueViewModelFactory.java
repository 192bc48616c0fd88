package kr.co.talvorix.ui.boutique.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.ui.boutique.data.BoutiqueListRepository;

/**
 * Each get() creates a new BoutiqueViewModel from a BoutiqueListRepository.
 */
@dagger.internal.e_2
@x_2
@y_2
public final class BoutiqueViewModelFactory implements dagger.internal.h_2<BoutiqueViewModel> {

    private y5.c dataSource;

    @Override
    public BoutiqueViewModel get() {
        // dataSource must yield a BoutiqueListRepository, or the cast throws ClassCastException.
        return newInstance((BoutiqueListRepository) this.dataSource.get());
    }

    public static BoutiqueViewModel newInstance(BoutiqueListRepository dataSource) {
        return new BoutiqueViewModel(dataSource);
    }
}

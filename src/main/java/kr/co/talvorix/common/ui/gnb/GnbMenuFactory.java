package kr.co.talvorix.common.ui.gnb;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e_2
@x_2
@y_2
public final class GnbMenuFactory implements Factory<GnbViewModel> {
    @Override
    public GnbViewModel get() {
        return newGnbMenu();
    }

    /**
     * Takes no dependencies; each call returns a new GnbViewModel.
     */
    public static GnbViewModel newGnbMenu() {
        return new GnbViewModel();
    }

    /**
     * INSTANCE is created lazily when this holder class is first initialized.
     */
    private static final class GnbMenuHolder {
        private static final GnbMenuFactory INSTANCE = new GnbMenuFactory();
    }
}

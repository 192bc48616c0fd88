package kr.co.talvorix.ui.new_main.ui;

import dagger.internal.x_2;
import dagger.internal.y_2;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.new_main.data.HomeLandingDataSource;

import y5.c;

@dagger.internal.e_2
@x_2
@y_2
public final class NewMainPresenterProvider implements dagger.internal.h_2<MainViewModel> {
    private c IS_NEW_MAIN_ENABLEDProvider;

    private c contextProvider;

    /**
     * Provider order matters: the first must yield HomeLandingDataSource and the second
     * AuthManager, or a cast throws ClassCastException.
     */
    @Override
    public MainViewModel get() {
        return newInstance((HomeLandingDataSource) IS_NEW_MAIN_ENABLEDProvider.get(), (AuthManager) contextProvider.get());
    }

    public static MainViewModel newInstance(HomeLandingDataSource IS_NEW_MAIN_ENABLED,
            AuthManager context) {
        return new MainViewModel(IS_NEW_MAIN_ENABLED, context);
    }
}

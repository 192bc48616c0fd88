package kr.co.talvorix.ui.new_main.ui;


import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.new_main.data.HomeLandingDataSource;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NewMainPresenterProvider implements dagger.internal.Factory<MainViewModel> {
    private javax.inject.Provider<?> IS_NEW_MAIN_ENABLEDProvider;

    private javax.inject.Provider<?> contextProvider;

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

/*
 * Builds a new MainViewModel on each get from a HomeLandingDataSource and an AuthManager, each
 * taken from its own provider; create and the constructor only store the two providers, so nothing
 * is fetched until get runs.
 */
package kr.co.talvorix.ui.new_main.ui;


import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.new_main.data.HomeLandingDataSource;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NewMainPresenterProvider implements dagger.internal.Factory<MainViewModel> {
    private javax.inject.Provider<?> repositoryProvider;

    private javax.inject.Provider<?> authManagerProvider;

    public NewMainPresenterProvider(javax.inject.Provider<HomeLandingDataSource> repositoryProvider,
            javax.inject.Provider<AuthManager> authManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static NewMainPresenterProvider create(javax.inject.Provider<HomeLandingDataSource> repositoryProvider,
            javax.inject.Provider<AuthManager> authManagerProvider) {
        return new NewMainPresenterProvider(repositoryProvider, authManagerProvider);
    }

    @Override
    public MainViewModel get() {
        // Fields use a wildcard type, so results are cast back here; the repository provider is
        // queried before the auth manager provider, matching the constructor's argument order.
        return newInstance((HomeLandingDataSource) repositoryProvider.get(), (AuthManager) authManagerProvider.get());
    }

    public static MainViewModel newInstance(HomeLandingDataSource repository,
            AuthManager authManager) {
        return new MainViewModel(repository, authManager);
    }
}

/*
 * Dagger factory that builds a BoutiqueListRepository from a BoutiqueRemoteDataSource provider.
 * get() pulls one data source per call and passes it to newInstance(), which wraps it in a new
 * repository.
 */
package kr.co.talvorix.ui.boutique.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BoutiqueRepositoryFactory implements dagger.internal.Factory<BoutiqueListRepository> {

    /**
     * Held as a wildcard, so get() casts the value to BoutiqueRemoteDataSource.
     */
    private javax.inject.Provider<?> dataSource;

    public BoutiqueRepositoryFactory(javax.inject.Provider<BoutiqueRemoteDataSource> dataSource) {
        this.dataSource = dataSource;
    }

    public static BoutiqueRepositoryFactory create(javax.inject.Provider<BoutiqueRemoteDataSource> dataSource) {
        return new BoutiqueRepositoryFactory(dataSource);
    }

    @Override
    public BoutiqueListRepository get() {
        // Throws ClassCastException if the provider returns another type.
        return newInstance((BoutiqueRemoteDataSource) this.dataSource.get());
    }

    public static BoutiqueListRepository newInstance(BoutiqueRemoteDataSource dataSource) {
        return new BoutiqueListRepository(dataSource);
    }
}

/*
 * Dagger factory for BoutiqueViewModel built from a BoutiqueListRepository provider. Each get()
 * pulls a repository and passes it to newInstance(), which constructs a new view model.
 */
package kr.co.talvorix.ui.boutique.ui;


import kr.co.talvorix.ui.boutique.data.BoutiqueListRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BoutiqueViewModelFactory implements dagger.internal.Factory<BoutiqueViewModel> {

    /**
     * Holds the repository provider; the wildcard type forces the cast in get().
     */
    private javax.inject.Provider<?> dataSource;

    public BoutiqueViewModelFactory(javax.inject.Provider<BoutiqueListRepository> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public BoutiqueViewModel get() {
        // Throws ClassCastException if the provider yields a non-repository value.
        return newInstance((BoutiqueListRepository) this.dataSource.get());
    }

    public static BoutiqueViewModel newInstance(BoutiqueListRepository dataSource) {
        return new BoutiqueViewModel(dataSource);
    }
}

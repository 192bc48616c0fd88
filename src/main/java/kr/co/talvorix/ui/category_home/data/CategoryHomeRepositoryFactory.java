/*
 * Dagger factory that builds a ServicePagingSource from a CategoryHomeRepository. get asks the
 * stored provider for the repository each time and passes it to newInstance, so every call yields
 * a new paging source.
 */
package kr.co.talvorix.ui.category_home.data;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CategoryHomeRepositoryFactory implements dagger.internal.Factory<ServicePagingSource> {
  private javax.inject.Provider<?> provider;

  public CategoryHomeRepositoryFactory(javax.inject.Provider<CategoryHomeRepository> provider) {
    this.provider = provider;
  }

  public static CategoryHomeRepositoryFactory create(javax.inject.Provider<CategoryHomeRepository> provider) {
    return new CategoryHomeRepositoryFactory(provider);
  }

  @Override
  public ServicePagingSource get() {
    // Nothing is cached here; whether the same repository comes back is up to the provider.
    return newInstance((CategoryHomeRepository) provider.get());
  }

  public static ServicePagingSource newInstance(CategoryHomeRepository repository) {
    return new ServicePagingSource(repository);
  }
}

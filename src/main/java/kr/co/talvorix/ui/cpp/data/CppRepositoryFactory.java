/*
 * Dagger factory that wraps a CppDataSource in a new CppPagingSource. get fetches the source from
 * the stored provider, then newInstance constructs the paging source.
 */
package kr.co.talvorix.ui.cpp.data;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CppRepositoryFactory implements dagger.internal.Factory<CppPagingSource> {
  private javax.inject.Provider<?> provider;

  public CppRepositoryFactory(javax.inject.Provider<CppDataSource> provider) {
    this.provider = provider;
  }

  public static CppRepositoryFactory create(javax.inject.Provider<CppDataSource> provider) {
    return new CppRepositoryFactory(provider);
  }

  @Override
  public CppPagingSource get() {
    // Each call asks the provider again; whether the same data source returns is up to the
    // provider.
    return newInstance((CppDataSource) provider.get());
  }

  public static CppPagingSource newInstance(CppDataSource dataSource) {
    return new CppPagingSource(dataSource);
  }
}

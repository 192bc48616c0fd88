/*
 * Builds a new OutletHomePagingSource on each get by drawing one OutletHomeDataSource from the
 * held provider, which OutletHomeDataFactory can supply, and passing it through newInstance.
 */
package kr.co.talvorix.ui.outlet_home.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class OutletHomeRepositoryProvider implements dagger.internal.Factory<OutletHomePagingSource> {
  private javax.inject.Provider<?> dataSourceProvider;

  public OutletHomeRepositoryProvider(javax.inject.Provider<OutletHomeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static OutletHomeRepositoryProvider create(javax.inject.Provider<OutletHomeDataSource> dataSourceProvider) {
    return new OutletHomeRepositoryProvider(dataSourceProvider);
  }

  @Override
  public OutletHomePagingSource get() {
    // The provider is queried once per get; its result is cast from the wildcard field type to
    // OutletHomeDataSource.
    return newInstance((OutletHomeDataSource) dataSourceProvider.get());
  }

  public static OutletHomePagingSource newInstance(OutletHomeDataSource dataSource) {
    return new OutletHomePagingSource(dataSource);
  }
}

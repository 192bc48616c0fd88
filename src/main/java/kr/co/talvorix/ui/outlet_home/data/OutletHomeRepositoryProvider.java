package kr.co.talvorix.ui.outlet_home.data;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class OutletHomeRepositoryProvider implements dagger.internal.Factory<OutletHomePagingSource> {
  private javax.inject.Provider<?> repositoryProvider;

  /**
   * Each call builds a separate OutletHomePagingSource. None is reused across get() calls.
   */
  @Override
  public OutletHomePagingSource get() {
    return newInstance((OutletHomeDataSource) repositoryProvider.get());
  }

  public static OutletHomePagingSource newInstance(OutletHomeDataSource repository) {
    return new OutletHomePagingSource(repository);
  }
}

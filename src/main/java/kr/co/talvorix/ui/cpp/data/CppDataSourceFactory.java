/*
 * Dagger factory that builds a CppDataSource around a ShopApi. The provider passed to create or
 * the constructor is read on each get, and newInstance does the construction.
 */
package kr.co.talvorix.ui.cpp.data;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CppDataSourceFactory implements dagger.internal.Factory<CppDataSource> {
  private javax.inject.Provider<?> provider;

  public CppDataSourceFactory(javax.inject.Provider<app.diff.ShopApi> provider) {
    this.provider = provider;
  }

  public static CppDataSourceFactory create(javax.inject.Provider<app.diff.ShopApi> provider) {
    return new CppDataSourceFactory(provider);
  }

  @Override
  public CppDataSource get() {
    // Creates a new CppDataSource on every call from the ShopApi the provider supplies.
    return newInstance((app.diff.ShopApi) provider.get());
  }

  /**
   * Direct construction for callers that already hold a ShopApi.
   */
  public static CppDataSource newInstance(app.diff.ShopApi api) {
    return new CppDataSource(api);
  }
}

/*
 * Dagger factory that turns a ShopApi provider into a CategoryHomeRepository. create or the
 * constructor stores the provider, and get pulls a ShopApi and hands it to newInstance, which
 * calls the repository constructor.
 */
package kr.co.talvorix.ui.category_home.data;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CategoryHomeDataSourceFactory implements dagger.internal.Factory<CategoryHomeRepository> {
  private javax.inject.Provider<?> provider;

  public CategoryHomeDataSourceFactory(javax.inject.Provider<app.diff.ShopApi> provider) {
    this.provider = provider;
  }

  public static CategoryHomeDataSourceFactory create(javax.inject.Provider<app.diff.ShopApi> provider) {
    return new CategoryHomeDataSourceFactory(provider);
  }

  @Override
  public CategoryHomeRepository get() {
    // Builds a new CategoryHomeRepository on every call; the provider must supply a ShopApi, or the
    // cast fails.
    return newInstance((app.diff.ShopApi) provider.get());
  }

  /**
   * Static path that skips the provider, for callers that already hold a ShopApi.
   */
  public static CategoryHomeRepository newInstance(app.diff.ShopApi api) {
    return new CategoryHomeRepository(api);
  }
}

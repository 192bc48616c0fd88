/*
 * Supplies TabRepository objects for injection, taking the ShopApi each one needs from a stored
 * provider; create and the constructor only store that provider.
 */
package kr.co.talvorix.ui.home.data.tab;

import app.diff.ShopApi;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class TabDataFactory implements dagger.internal.Factory<TabRepository> {
  /**
   * Held as Provider<?>, so get casts its value back to ShopApi.
   */
  private javax.inject.Provider<?> serviceProvider;

  public TabDataFactory(javax.inject.Provider<ShopApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static TabDataFactory create(javax.inject.Provider<ShopApi> serviceProvider) {
    return new TabDataFactory(serviceProvider);
  }

  @Override
  public TabRepository get() {
    // Builds a new TabRepository per call from the ShopApi that serviceProvider returns.
    return newInstance((ShopApi) serviceProvider.get());
  }

  public static TabRepository newInstance(ShopApi service) {
    return new TabRepository(service);
  }
}

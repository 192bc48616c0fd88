/*
 * Supplies PopupRepository objects for injection, taking the ShopApi each one needs from a stored
 * provider; create and the constructor only store that provider.
 */
package kr.co.talvorix.ui.home.data;

import app.diff.ShopApi;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeDataFactory implements dagger.internal.Factory<PopupRepository> {
  /**
   * Held as Provider<?>, so get casts its value back to ShopApi.
   */
  private javax.inject.Provider<?> serviceProvider;

  public HomeDataFactory(javax.inject.Provider<ShopApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HomeDataFactory create(javax.inject.Provider<ShopApi> serviceProvider) {
    return new HomeDataFactory(serviceProvider);
  }

  @Override
  public PopupRepository get() {
    // Builds a new PopupRepository per call from the ShopApi that serviceProvider returns.
    return newInstance((ShopApi) serviceProvider.get());
  }

  public static PopupRepository newInstance(ShopApi service) {
    return new PopupRepository(service);
  }
}

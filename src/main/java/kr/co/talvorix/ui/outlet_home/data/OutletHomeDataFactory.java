/*
 * Builds a new OutletHomeDataSource on each get from a ShopApi taken from the held provider;
 * create and the constructor only store that provider.
 */
package kr.co.talvorix.ui.outlet_home.data;

import app.diff.ShopApi;


@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class OutletHomeDataFactory implements dagger.internal.Factory<OutletHomeDataSource> {
  private javax.inject.Provider<?> contextProvider;

  public OutletHomeDataFactory(javax.inject.Provider<ShopApi> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OutletHomeDataFactory create(javax.inject.Provider<ShopApi> contextProvider) {
    return new OutletHomeDataFactory(contextProvider);
  }

  @Override
  public OutletHomeDataSource get() {
    // The wildcard-typed field's result is cast back to ShopApi before being passed on.
    return newInstance((ShopApi) contextProvider.get());
  }

  public static OutletHomeDataSource newInstance(ShopApi context) {
    return new OutletHomeDataSource(context);
  }
}

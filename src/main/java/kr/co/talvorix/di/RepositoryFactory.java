package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import app.diff.ShopApi;

import inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

/**
 * Builds ShopApi through provideContentApi from the OkHttpBuilder that the provider supplies.
 */
@e_2
@x_2
@y_2
public final class RepositoryFactory implements Factory<ShopApi> {
  private NetworkModule module;

  private Provider provider;

  /**
   * The raw provider result is cast at runtime, and any other type throws ClassCastException.
   */
  @Override
  public ShopApi get() {
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static ShopApi proxyProvide(NetworkModule instance,
      OkHttpBuilder facadeApiOkHttpBuilder) {
    return Preconditions.d(instance.provideContentApi(facadeApiOkHttpBuilder));
  }
}

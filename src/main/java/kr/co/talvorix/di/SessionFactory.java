package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import app.diff.ApiService;

import inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

/**
 * Builds ApiService through provideServiceApi from the OkHttpBuilder that the provider supplies.
 */
@e_2
@x_2
@y_2
public final class SessionFactory implements Factory<ApiService> {
  private NetworkModule module;

  private Provider provider;

  /**
   * The raw provider result is cast at runtime, and any other type throws ClassCastException.
   */
  @Override
  public ApiService get() {
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static ApiService proxyProvide(NetworkModule instance,
      OkHttpBuilder authActionOkHttpBuilder) {
    return Preconditions.d(instance.provideServiceApi(authActionOkHttpBuilder));
  }
}

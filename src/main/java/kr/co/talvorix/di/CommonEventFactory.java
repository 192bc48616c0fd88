package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;
import kr.co.talvorix.common.api.AuthTokenApi;

/**
 * Builds AuthTokenApi through provideFacadeAuthApi. The parameter name expects the facade-auth
 * builder.
 */
@e_2
@x_2
@y_2
public final class CommonEventFactory implements Factory<AuthTokenApi> {
  private NetworkModule module;

  private Provider provider;

  /**
   * The raw provider result is cast to OkHttpBuilder at runtime, and any other type throws here.
   */
  @Override
  public AuthTokenApi get() {
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static AuthTokenApi proxyProvide(NetworkModule instance,
      OkHttpBuilder facadeAuthOkHttpBuilder) {
    return Preconditions.d(instance.provideFacadeAuthApi(facadeAuthOkHttpBuilder));
  }
}

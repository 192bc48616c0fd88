package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import inject.Provider;

import kotlin.Unit;

import kr.co.talvorix.arklibrary.api.AuthRepository;
import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

/**
 * This is one of three factories yielding OkHttpBuilder<Unit>. This one calls
 * provideAuthApiOptions, so it is not interchangeable with the facade variants.
 */
@e_2
@x_2
@y_2
public final class UnitCallAdapterFactory implements Factory<OkHttpBuilder<Unit>> {
  private NetworkModule module;

  private Provider provider;

  @Override
  public OkHttpBuilder<Unit> get() {
    return proxyProvide(module, (AuthRepository) provider.get());
  }

  /**
   * The raw return type lets get() hand it out as OkHttpBuilder<Unit> through an unchecked
   * conversion.
   */
  public static OkHttpBuilder proxyProvide(NetworkModule instance, AuthRepository session) {
    return Preconditions.d(instance.provideAuthApiOptions(session));
  }
}

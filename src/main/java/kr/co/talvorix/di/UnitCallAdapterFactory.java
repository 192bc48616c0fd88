/*
 * Turns an AuthRepository into an OkHttpBuilder through NetworkModule.provideAuthApiOptions. get
 * resolves the repository from its provider and delegates to the static proxyProvide.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.AuthRepository;
import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

/**
 * This is one of three factories yielding OkHttpBuilder. This one calls
 * provideAuthApiOptions, so it is not interchangeable with the facade variants.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnitCallAdapterFactory implements Factory<OkHttpBuilder> {
  private NetworkModule module;

  private Provider provider;

  public UnitCallAdapterFactory(NetworkModule module, Provider<AuthRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UnitCallAdapterFactory create(NetworkModule module,
      Provider<AuthRepository> provider) {
    return new UnitCallAdapterFactory(module, provider);
  }

  @Override
  public OkHttpBuilder get() {
    // The AuthRepository is fetched on every call, so each builder is made from whatever the
    // provider returns at that moment.
    return proxyProvide(module, (AuthRepository) provider.get());
  }

  public static OkHttpBuilder proxyProvide(NetworkModule instance, AuthRepository session) {
    // Consumers of the OkHttpBuilder type get this variant only if their provider wraps this
    // factory; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiOptions(session));
  }
}

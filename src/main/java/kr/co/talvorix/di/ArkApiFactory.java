/*
 * Produces the AuthRepository binding by passing the AppPreferences from its provider into
 * NetworkModule.provideSession. AuthRepository is the input type that UnitCallAdapterFactory,
 * UnitHandlerFactory and UnitRequestFactory take to build OkHttpBuilder values.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.AuthRepository;
import kr.co.talvorix.arklibrary.core.AppPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArkApiFactory implements Factory<AuthRepository> {
  private NetworkModule module;

  private Provider provider;

  public ArkApiFactory(NetworkModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ArkApiFactory create(NetworkModule module, Provider<AppPreferences> provider) {
    return new ArkApiFactory(module, provider);
  }

  @Override
  public AuthRepository get() {
    // Each call reads the provider and runs the module method again; this class caches no
    // AuthRepository.
    return proxyProvide(module, (AppPreferences) provider.get());
  }

  public static AuthRepository proxyProvide(NetworkModule instance, AppPreferences prefStore) {
    // A null from provideSession becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideSession(prefStore));
  }
}

/*
 * Builds an OkHttpBuilder from an AuthRepository by calling
 * NetworkModule.provideFacadeAuthApiOptions. get fetches the repository and passes it through the
 * static proxyProvide, which refuses a null result.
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
 * Yields OkHttpBuilder through provideFacadeAuthApiOptions. Other factories return the same
 * type from different module methods.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnitHandlerFactory implements Factory<OkHttpBuilder> {
  private NetworkModule module;

  private Provider provider;

  public UnitHandlerFactory(NetworkModule module, Provider<AuthRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UnitHandlerFactory create(NetworkModule module, Provider<AuthRepository> provider) {
    return new UnitHandlerFactory(module, provider);
  }

  @Override
  public OkHttpBuilder get() {
    // Every get repeats the repository lookup and the module call; this class keeps no builder.
    return proxyProvide(module, (AuthRepository) provider.get());
  }

  public static OkHttpBuilder proxyProvide(NetworkModule instance, AuthRepository session) {
    // A null from provideFacadeAuthApiOptions throws NullPointerException instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFacadeAuthApiOptions(session));
  }
}

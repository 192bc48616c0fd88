/*
 * Produces ShopApi by passing an OkHttpBuilder from its provider to
 * NetworkModule.provideContentApi. get casts the provider's value and delegates to the static
 * proxyProvide, which enforces a non-null result.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.diff.ShopApi;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<ShopApi> {
  private NetworkModule module;

  private Provider provider;

  public RepositoryFactory(NetworkModule module, Provider<OkHttpBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RepositoryFactory create(NetworkModule module, Provider<OkHttpBuilder> provider) {
    return new RepositoryFactory(module, provider);
  }

  @Override
  public ShopApi get() {
    // The builder is fetched again on every call, so this factory holds no ShopApi between calls.
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static ShopApi proxyProvide(NetworkModule instance,
      OkHttpBuilder facadeApiOkHttpBuilder) {
    // A null from provideContentApi becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentApi(facadeApiOkHttpBuilder));
  }
}

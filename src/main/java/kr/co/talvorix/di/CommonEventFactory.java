/*
 * Produces AuthTokenApi from an OkHttpBuilder by calling NetworkModule.provideFacadeAuthApi. get
 * obtains the builder and delegates to the static proxyProvide, which rejects a null result. The
 * builder comes from whatever provider this factory was constructed with.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;
import kr.co.talvorix.common.api.AuthTokenApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonEventFactory implements Factory<AuthTokenApi> {
  private NetworkModule module;

  private Provider provider;

  public CommonEventFactory(NetworkModule module, Provider<OkHttpBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonEventFactory create(NetworkModule module, Provider<OkHttpBuilder> provider) {
    return new CommonEventFactory(module, provider);
  }

  @Override
  public AuthTokenApi get() {
    // A new builder is requested from the provider on every get, so any reuse depends on how that
    // provider is wrapped.
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static AuthTokenApi proxyProvide(NetworkModule instance,
      OkHttpBuilder facadeAuthOkHttpBuilder) {
    // A null AuthTokenApi throws NullPointerException, so injection sites can rely on a non-null
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideFacadeAuthApi(facadeAuthOkHttpBuilder));
  }
}

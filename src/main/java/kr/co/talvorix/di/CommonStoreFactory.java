/*
 * Produces DeviceApi by passing an OkHttpBuilder from its provider to
 * NetworkModule.provideFacadeApi. get casts the provider's value and delegates to the static
 * proxyProvide, which turns a null result into an exception.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;
import kr.co.talvorix.common.api.DeviceApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonStoreFactory implements Factory<DeviceApi> {
  private NetworkModule module;

  private Provider provider;

  public CommonStoreFactory(NetworkModule module, Provider<OkHttpBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonStoreFactory create(NetworkModule module, Provider<OkHttpBuilder> provider) {
    return new CommonStoreFactory(module, provider);
  }

  @Override
  public DeviceApi get() {
    // Every call repeats both the provider lookup and the module call; nothing is cached in this
    // class.
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static DeviceApi proxyProvide(NetworkModule instance,
      OkHttpBuilder facadeOkHttpBuilder) {
    // checkNotNullFromProvides throws NullPointerException when provideFacadeApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFacadeApi(facadeOkHttpBuilder));
  }
}

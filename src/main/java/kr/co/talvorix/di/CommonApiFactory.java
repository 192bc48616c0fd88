/*
 * Builds the UserInfoApi binding by handing an OkHttpBuilder to NetworkModule.provideAuthApi.
 * Several factories yield OkHttpBuilder, so the builder used here is whichever one the supplied
 * provider returns, and get passes it straight through the static proxyProvide.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;
import kr.co.talvorix.common.api.UserInfoApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonApiFactory implements Factory<UserInfoApi> {
  private NetworkModule module;

  private Provider provider;

  public CommonApiFactory(NetworkModule module, Provider<OkHttpBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonApiFactory create(NetworkModule module, Provider<OkHttpBuilder> provider) {
    return new CommonApiFactory(module, provider);
  }

  @Override
  public UserInfoApi get() {
    // The raw provider is cast to OkHttpBuilder; a provider of any other type fails here with
    // ClassCastException.
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static UserInfoApi proxyProvide(NetworkModule instance,
      OkHttpBuilder authOkHttpBuilder) {
    // A null from provideAuthApi throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(authOkHttpBuilder));
  }
}

/*
 * Produces ApiService by handing an OkHttpBuilder from its provider to
 * NetworkModule.provideServiceApi. get does the lookup and cast, and the static proxyProvide makes
 * the module call and rejects null.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.diff.ApiService;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.api.OkHttpBuilder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionFactory implements Factory<ApiService> {
  private NetworkModule module;

  private Provider provider;

  public SessionFactory(NetworkModule module, Provider<OkHttpBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionFactory create(NetworkModule module, Provider<OkHttpBuilder> provider) {
    return new SessionFactory(module, provider);
  }

  @Override
  public ApiService get() {
    // A provider yielding anything but OkHttpBuilder fails at this cast with ClassCastException.
    return proxyProvide(module, (OkHttpBuilder) provider.get());
  }

  public static ApiService proxyProvide(NetworkModule instance,
      OkHttpBuilder authActionOkHttpBuilder) {
    // checkNotNullFromProvides throws NullPointerException if provideServiceApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceApi(authActionOkHttpBuilder));
  }
}

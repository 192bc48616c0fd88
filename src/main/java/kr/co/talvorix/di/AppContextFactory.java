/*
 * Supplies the application Context to Dagger by passing the MainApplication from its provider to
 * NetworkModule.provideContext. get fetches the application on each call and hands it to the
 * static proxyProvide, which other generated code can also call directly.
 */
package kr.co.talvorix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.MainApplication;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppContextFactory implements Factory<Context> {
  private NetworkModule module;

  private Provider provider;

  public AppContextFactory(NetworkModule module, Provider<MainApplication> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppContextFactory create(NetworkModule module, Provider<MainApplication> provider) {
    return new AppContextFactory(module, provider);
  }

  @Override
  public Context get() {
    // The provider is stored raw, so this cast restores the MainApplication type that proxyProvide
    // expects.
    return proxyProvide(module, (MainApplication) provider.get());
  }

  public static Context proxyProvide(NetworkModule instance, MainApplication app) {
    // checkNotNullFromProvides throws NullPointerException if provideContext returns null, so a
    // null Context never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}

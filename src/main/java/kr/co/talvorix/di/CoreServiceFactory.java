/*
 * Yields DeviceStore by feeding AppPreferences from its provider into
 * NetworkModule.provideAppPrefStore. get performs the cast and lookup, and the static proxyProvide
 * makes the module call and enforces a non-null result.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;
import kr.co.talvorix.arklibrary.core.DeviceStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreServiceFactory implements Factory<DeviceStore> {
  private NetworkModule module;

  private Provider provider;

  public CoreServiceFactory(NetworkModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreServiceFactory create(NetworkModule module, Provider<AppPreferences> provider) {
    return new CoreServiceFactory(module, provider);
  }

  @Override
  public DeviceStore get() {
    // The cast is the only type check on the raw provider; another type fails here with
    // ClassCastException.
    return proxyProvide(module, (AppPreferences) provider.get());
  }

  public static DeviceStore proxyProvide(NetworkModule instance,
      AppPreferences appPrefStore) {
    // A null DeviceStore from the module becomes a NullPointerException instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefStore(appPrefStore));
  }
}

/*
 * Produces NotificationHandler by passing AppPreferences into NetworkModule.provideCacheStore. It
 * has no static create, unlike the other factories here, so callers build it with its constructor.
 */
package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import app.route.NotificationHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeatureFactory implements Factory<NotificationHandler> {
  private NetworkModule module;

  private Provider provider;

  public FeatureFactory(NetworkModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationHandler get() {
    // The constructor accepts an untyped provider, so this cast is the only check that it yields
    // AppPreferences; any other type fails with ClassCastException.
    return proxyProvide(module, (AppPreferences) provider.get());
  }

  public static NotificationHandler proxyProvide(NetworkModule instance,
      AppPreferences prefStore) {
    // A null from provideCacheStore throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(prefStore));
  }
}

package kr.co.talvorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import app.route.NotificationHandler;

/**
 * Builds NotificationHandler through provideCacheStore from the AppPreferences that the provider
 * supplies.
 */
@e_2
@x_2
@y_2
public final class FeatureFactory implements Factory<NotificationHandler> {
  private NetworkModule module;

  private Provider provider;

  /**
   * The raw provider result is cast at runtime. A non-AppPreferences value throws
   * ClassCastException.
   */
  @Override
  public NotificationHandler get() {
    return proxyProvide(module, (AppPreferences) provider.get());
  }

  public static NotificationHandler proxyProvide(NetworkModule instance,
      AppPreferences prefStore) {
    return Preconditions.d(instance.provideCacheStore(prefStore));
  }
}

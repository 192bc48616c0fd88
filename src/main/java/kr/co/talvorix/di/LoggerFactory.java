package kr.co.talvorix.di;

import com.google.firebase.crashlytics.i_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import app.route.SchemeHandler;

/**
 * Builds SchemeHandler from two dependencies: AppPreferences and an i_2 value.
 */
@e_2
@x_2
@y_2
public final class LoggerFactory implements Factory<SchemeHandler> {
  private NetworkModule module;

  private Provider provider;

  private Provider crashlyticsProvider;

  /**
   * Order matters here. provider must yield AppPreferences and crashlyticsProvider must yield i_2,
   * and swapping them throws ClassCastException.
   */
  @Override
  public SchemeHandler get() {
    return proxyProvide(module, (AppPreferences) provider.get(), (i_2) crashlyticsProvider.get());
  }

  public static SchemeHandler proxyProvide(NetworkModule instance, AppPreferences prefStore,
      i_2 crashlytics) {
    return Preconditions.d(instance.provideErrorReporter(prefStore, crashlytics));
  }
}

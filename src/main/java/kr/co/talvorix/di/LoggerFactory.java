/*
 * Produces SchemeHandler by combining AppPreferences and FirebaseCrashlytics in
 * NetworkModule.provideErrorReporter. get pulls one value from each provider, casts both, and
 * passes them to the static proxyProvide, which rejects a null result. Each call repeats both
 * lookups.
 */
package kr.co.talvorix.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.arklibrary.core.AppPreferences;

import app.route.SchemeHandler;

/**
 * Builds SchemeHandler from two dependencies: AppPreferences and a FirebaseCrashlytics value.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoggerFactory implements Factory<SchemeHandler> {
  private NetworkModule module;

  private Provider provider;

  /**
   * Its FirebaseCrashlytics type matches the value CrashlyticsFactory yields.
   */
  private Provider crashlyticsProvider;

  /**
   * Both providers are untyped, so nothing checks their products at construction; a mismatch shows
   * up only when get runs.
   */
  public LoggerFactory(NetworkModule module, Provider provider, Provider crashlyticsProvider) {
    this.module = module;
    this.provider = provider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Order matters here. provider must yield AppPreferences and crashlyticsProvider must yield FirebaseCrashlytics,
   * and swapping them throws ClassCastException.
   */
  @Override
  public SchemeHandler get() {
    return proxyProvide(module, (AppPreferences) provider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
  }

  public static SchemeHandler proxyProvide(NetworkModule instance, AppPreferences prefStore,
      FirebaseCrashlytics crashlytics) {
    // Arguments reach provideErrorReporter in the same order as proxyProvide's parameters; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter(prefStore, crashlytics));
  }
}

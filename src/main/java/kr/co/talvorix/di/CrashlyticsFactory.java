/*
 * Supplies the FirebaseCrashlytics binding by calling NetworkModule.provideCrashlytics with no
 * other inputs; get only delegates to the static proxyProvide.
 */
package kr.co.talvorix.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no provider, so the FirebaseCrashlytics value depends only on the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private NetworkModule module;

  public CrashlyticsFactory(NetworkModule module) {
    this.module = module;
  }

  public static CrashlyticsFactory create(NetworkModule module) {
    return new CrashlyticsFactory(module);
  }

  @Override
  public FirebaseCrashlytics get() {
    // Calls the module on every get; whether the same FirebaseCrashlytics object comes back is up
    // to provideCrashlytics.
    return proxyProvide(module);
  }

  public static FirebaseCrashlytics proxyProvide(NetworkModule instance) {
    // A null from provideCrashlytics throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}

package kr.co.talvorix.di;

import com.google.firebase.crashlytics.i_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

/**
 * Has no provider, so the i_2 value depends only on the module.
 */
@e_2
@x_2
@y_2
public final class CrashlyticsFactory implements Factory<i_2> {
  private NetworkModule module;

  @Override
  public i_2 get() {
    return proxyProvide(module);
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static i_2 proxyProvide(NetworkModule instance) {
    return Preconditions.d(instance.provideCrashlytics());
  }
}

package kr.co.talvorix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import inject.Provider;

import kr.co.talvorix.MainApplication;

/**
 * Exposes the MainApplication instance as a Context through provideContext.
 */
@e_2
@x_2
@y_2
public final class AppContextFactory implements Factory<Context> {
  private NetworkModule module;

  private Provider provider;

  /**
   * The cast requires MainApplication specifically. A provider yielding a plain Context throws.
   */
  @Override
  public Context get() {
    return proxyProvide(module, (MainApplication) provider.get());
  }

  public static Context proxyProvide(NetworkModule instance, MainApplication app) {
    return Preconditions.d(instance.provideContext(app));
  }
}

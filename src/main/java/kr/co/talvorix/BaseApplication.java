/*
 * Base application that owns the root Dagger component and injects itself at startup. The
 * component manager builds DaggerHiltComponents_ReceiverComponentHolder on demand around an
 * ApplicationContextModule holding this instance, and onCreate injects MainApplication's fields
 * before calling super.onCreate.
 */
package kr.co.talvorix;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talvorix.arklibrary.core.ArkApplication;

public abstract class BaseApplication extends ArkApplication implements GeneratedComponentManagerHolder {
  /**
   * Keeps inject() to at most one injection.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // Builds the root component with this application as its context module when the
              // manager first needs it.
              return DaggerHiltComponents_ReceiverComponentHolder.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Sets the flag first, then casts the root component to MainApplicationInjector and this to
   * MainApplication unchecked.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainApplicationInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so injected fields are already set when ArkApplication's onCreate
    // runs.
    inject();
    super.onCreate();
  }
}

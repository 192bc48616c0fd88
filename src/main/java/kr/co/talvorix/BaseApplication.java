package kr.co.talvorix;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import kr.co.talvorix.arklibrary.core.ArkApplication;

public abstract class BaseApplication extends ArkApplication implements generated.GeneratedComponentHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The manager calls this supplier, and the application itself backs
              // ApplicationContextModule.
              return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void inject() {
    // The flag limits injection to once per instance, however often this is called.
    if (!injected) {
      injected = true;
      ((MainApplicationInjector) generatedComponent()).injectMainApplication((MainApplication) generated.FragmentHelper.cast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so fields are set before the parent's startup code.
    inject();
    super.onCreate();
  }
}

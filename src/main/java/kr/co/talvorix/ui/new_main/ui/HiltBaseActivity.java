package kr.co.talvorix.ui.new_main.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.l_2;

import kr.co.talvorix.arklibrary.arch.BaseActivity;

/**
 * Base activity that injects members once a context is available and creates its component manager
 * lazily.
 */
public abstract class HiltBaseActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseActivity<VM, VDB> implements f5.d_2 {
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  private l_2 activityComponentManager;
  private boolean injected = false;

  /**
   * The listener fires inside super.onCreate, so members are injected before any subclass onCreate
   * code runs.
   */
  HiltBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the retained component manager when the application is Hilt-enabled.
  private void attachCreationExtras() {
    Application app = getApplication();
    // Any other application type leaves activityComponentManager null, and onDestroy checks for
    // that.
    if (app instanceof f5.c) {
      activityComponentManager = componentManager().c();
      if (activityComponentManager.c()) {
        activityComponentManager.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object b() {
    return componentManager().b();
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  public final a_2 componentManager() {
    // The volatile field and the lock together ensure a single manager, even if threads race on
    // first access.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so injection through the context listener has already
    // happened.
    attachCreationExtras();
  }

  protected void inject() {
    // The flag stops a repeated context callback from injecting a second time.
    if (!injected) {
      injected = true;
      ((NewMainActivityInjector) b()).inject((NewMainActivity) f5.i_2.a(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not an f5.c, or when onCreate never reached
    // attachCreationExtras.
    if (activityComponentManager != null) {
      activityComponentManager.a();
    }
  }
}

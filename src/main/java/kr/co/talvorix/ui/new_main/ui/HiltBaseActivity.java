/*
 * Base for data-binding activities whose members come from a Hilt activity component. The
 * constructor registers a context-available listener that calls inject, which casts the component
 * to NewMainActivityInjector and the instance to NewMainActivity, so the instance must be a
 * NewMainActivity. onCreate then links the retained saved-state holder to this activity's creation
 * extras, and onDestroy clears it. The component manager is built lazily under a lock.
 */
package kr.co.talvorix.ui.new_main.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kr.co.talvorix.arklibrary.arch.BaseActivity;

public abstract class HiltBaseActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseActivity<VM, VDB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Holds the SavedStateHandleHolder taken in attachCreationExtras; stays null unless that method
   * found a Hilt application.
   */
  private SavedStateHandleHolder activityComponentManager;
  private boolean injected = false;

  HiltBaseActivity() {
    // Registered in the constructor so injection is wired up before any lifecycle callback can
    // fire; inject's flag keeps repeated notifications from injecting twice.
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
    if (app instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; otherwise its current
      // state is left as is.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The volatile field plus a second null check under componentLock ensure only one
    // ActivityComponentManager is created even with concurrent callers.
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
    attachCreationExtras();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewMainActivityInjector) generatedComponent()).inject((NewMainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not a GeneratedComponentManager, or when onCreate never reached
    // attachCreationExtras.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }
}

package kr.co.talvorix.ui.splash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import f5.d_2;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

/**
 * Injection runs once per instance, on the first attach, after the parent's onAttach has run.
 */
public abstract class SplashFragmentBase<VM extends ViewModel, B extends ViewDataBinding>
    extends ArkListFragment<VM, B> implements d_2 {
  private ContextWrapper contextWrapper;

  private boolean flagEnabled;

  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the same activity as the existing wrapper. The first attach
    // passes because no wrapper exists yet.
    f5.f_2.c(wrapper == null || dagger.hilt.android.internal.managers.g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Built once and then reused. The flag is read from the same context at that moment and
      // never refreshed.
      contextWrapper = dagger.hilt.android.internal.managers.g_2.c(super.getContext(), this);
      flagEnabled = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public Context getContext() {
    // Detached: no context unless the flag keeps the wrapper available
    if (super.getContext() == null && !flagEnabled) {
      return null;
    }
    // The wrapper is not cleared on detach, so with the flag set this returns the one from the
    // last attach.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedState);
    // Returns a clone, so the parent's inflater is left unchanged.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.d(inflater, this));
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the lock keeps it to one instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.g_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject() so that calls from both onAttach overloads inject only once.
      injected = true;
      ((SplashFragmentInjector) b()).inject((SplashFragment) f5.i_2.a(this));
    }
  }
}

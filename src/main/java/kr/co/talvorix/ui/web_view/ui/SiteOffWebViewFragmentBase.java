package kr.co.talvorix.ui.web_view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

/**
 * Site-off variant on ArkListFragment. Fields are injected once per instance, on the first attach,
 * after the parent's onAttach.
 */
public abstract class SiteOffWebViewFragmentBase<VM extends ViewModel, B extends ViewDataBinding>
    extends ArkListFragment<VM, B> implements f5.d_2 {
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
    // A repeat attach is allowed only from the activity that the existing wrapper came from. On
    // the first attach the wrapper is null and the check passes.
    f5.f_2.c(wrapper == null || dagger.hilt.android.internal.managers.g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Made once and then reused. flagEnabled is sampled from the same context at creation and
      // never updated afterwards.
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
    // The wrapper outlives detach, so with the flag set getContext() keeps returning the wrapper
    // from the last attach.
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
    // Returns a clone, so the parent's inflater stays unchanged.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.d(inflater, this));
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    // Double-checked locking. Volatile publication covers the fast unlocked path, and the lock
    // keeps creation to a single manager.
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
      // The flag is set before inject() so that either onAttach overload, or both, causes only one
      // injection.
      injected = true;
      ((SiteOffFragmentInjector) b()).inject((SiteOffWebViewFragment) f5.i_2.a(this));
    }
  }
}

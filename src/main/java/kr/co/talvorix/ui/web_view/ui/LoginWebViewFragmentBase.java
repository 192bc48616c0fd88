package kr.co.talvorix.ui.web_view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kr.co.talvorix.arklibrary.arch.BaseBindingFragment;

/**
 * Login variant built on BaseBindingFragment rather than ArkListFragment. Injection happens once
 * per instance, on the first attach.
 */
public abstract class LoginWebViewFragmentBase<VM extends ViewModel, B extends ViewDataBinding>
    extends BaseBindingFragment<VM, B> implements f5.d_2 {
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
    // A repeat attach must use the same activity as the wrapper already held. The first attach
    // passes trivially because the wrapper is still null.
    f5.f_2.c(wrapper == null || dagger.hilt.android.internal.managers.g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Created lazily and kept for the fragment's lifetime. flagEnabled is taken from the same
      // context and never refreshed.
      contextWrapper = dagger.hilt.android.internal.managers.g_2.c(super.getContext(), this);
      flagEnabled = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    // Double-checked locking. The volatile field ensures the unlocked read sees a complete
    // manager, and the lock ensures exactly one is built.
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

  @Override
  public Context getContext() {
    // Detached: no context unless the flag keeps the wrapper available
    if (super.getContext() == null && !flagEnabled) {
      return null;
    }
    // The wrapper is not reset on detach, so a detached fragment with the flag set still receives
    // the wrapper from its last attach.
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
    // Clones rather than modifies the parent's inflater.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.d(inflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject() so that calls from both attach overloads inject only once.
      injected = true;
      ((LoginWebViewInjector) b()).inject((LoginWebViewFragment) f5.i_2.a(this));
    }
  }
}

/*
 * Hooks SRPFragment into a Hilt fragment component. Attaching builds a context wrapper once and
 * then injects SRPFragment's fields once through SrpFragmentInjector. Later getContext calls,
 * inflated views and ViewModel lookups all go through that wrapper or through the component
 * manager, which is created lazily under a lock.
 */
package kr.co.talvorix.ui.srp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import kr.co.talvorix.arklibrary.arch.ArkListFragment;

public abstract class SrpFragmentBase<VM extends ViewModel, B extends ViewDataBinding>
    extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread skipping the lock in componentManager still sees a fully constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectIfNeeded. It is set before injecting, so an attach that runs both onAttach
   * overloads injects only once.
   */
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
    // The wrapper is read before ensureContext, so this checks the previous attach. Attaching to a
    // different activity fails with the given message.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Created on first use only. disableGetContextFix is captured from the same context here and not
      // updated later.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached: no context unless the flag keeps the wrapper available
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: when detached with disableGetContextFix true, super.getContext() is null, but the
    // wrapper from the last attach is kept and returned. The flag is only ever set alongside a
    // wrapper.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock, so two callers racing past the first check still create
        // only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SrpFragmentInjector) generatedComponent()).inject((SRPFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}

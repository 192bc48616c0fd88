/*
 * Base list fragment, built on ArkListFragment, that wires a HomeTabFragment into Hilt. Both
 * onAttach overloads first build a context wrapper once. They then inject the fragment's fields
 * once, through the HomeTabComponent taken from a lazily built FragmentComponentManager.
 * getContext and the layout inflater hand out the wrapped context instead of the plain one, and
 * the default view model factory is routed through Hilt's fragment factory. The wrapper, the flag
 * read with it, the manager and the injected flag are never reset here, so they persist across
 * later attaches of the same instance.
 */
package kr.co.talvorix.ui.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

public abstract class Hilt_BaseHomeTabFragment<VM extends ViewModel, B extends ViewDataBinding>
    extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set once in ensureContext from the attached context; when true, getContext returns the wrapper
   * even after super.getContext has become null.
   */
  private boolean disableGetContextFix;

  /**
   * Marked volatile so the unlocked null check in componentManager sees a fully published manager
   * created on another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when findActivity(contextWrapper) is this same activity; otherwise
    // it fails with the message shown.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Reads super.getContext, because this class's own getContext returns the wrapper that is
      // being built here.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check under the lock stops two threads that both passed the first check
      // from each creating a manager.
      synchronized (componentManagerLock) {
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

  @Override
  public Context getContext() {
    // After detach super.getContext is null, so this returns null unless the flag read in
    // ensureContext was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Runs the field injection of the concrete fragment only once.
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the inject call, so a second onAttach on the same instance skips
      // injection.
      injected = true;
      ((HomeTabComponent) generatedComponent()).inject((HomeTabFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so views inflated by this fragment use the context from createContextWrapper rather
    // than the inflater's own.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Hooks CommonWebViewFragment, built on ArkWebFragment, into a Hilt fragment component. On attach
 * it creates one context wrapper and performs a single member injection through
 * CommonWebViewInjector. getContext, the default ViewModel factory and the inflater clone all
 * derive from that wrapper or from the component manager, which is created lazily on first
 * request.
 */
package kr.co.talvorix.ui.web_view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import kr.co.talvorix.arklibrary.arch.ArkWebFragment;

public abstract class CommonWebViewFragmentBase<B extends ViewDataBinding>
    extends ArkWebFragment<B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Consulted only when super.getContext() is null. When true, getContext keeps handing out the
   * old wrapper after detach.
   */
  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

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
    // A wrapper left from an earlier attach must belong to the activity now attaching; otherwise
    // attach fails with the given message.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Sampled once, together with the wrapper. A later attach does not refresh it.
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
    // A null wrapper implies the flag is still false, so the detached case has already returned
    // null. ensureContext here therefore always sees a live host context.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedState);
    // The clone's context is a fragment-bound wrapper, so views inflated from it carry this
    // fragment in their context, not only the host activity.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before the inject call. Both onAttach overloads can reach here for one attach, and
      // only the first one injects.
      injected = true;
      ((CommonWebViewInjector) generatedComponent()).inject((CommonWebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}

/*
 * Hooks LoginWebViewFragment, built on BaseBindingFragment, into a Hilt fragment component. The
 * first onAttach creates the context wrapper and injects members through LoginWebViewInjector.
 * Later attaches must come from the same activity and skip injection. The component manager is
 * created lazily under a lock and backs generatedComponent, while getContext, the default
 * ViewModel factory and the cloned inflater expose Hilt-aware objects.
 */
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

public abstract class LoginWebViewFragmentBase<VM extends ViewModel, B extends ViewDataBinding>
    extends BaseBindingFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Written once under componentLock. Volatile lets the unlocked first check in componentManager
   * see the finished object.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Per-instance latch: it is true from the first injectIfNeeded call onward, even if that
   * injection throws.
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
    // Compares the activity behind an existing wrapper with the new one. On the first attach the
    // wrapper is null and the check passes.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Created lazily and kept for the fragment's lifetime. disableGetContextFix is taken from the same
      // context and never refreshed.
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
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager. componentManager calls it at most
   * once per instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Detached: no context unless the flag keeps the wrapper available
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: the fragment is either attached, or detached with disableGetContextFix true. In the
    // second case the wrapper already exists, so nothing is rebuilt and the earlier wrapper comes
    // back.
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels bound in Hilt's ViewModel map are built by
    // the component; the superclass factory handles the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginWebViewInjector) generatedComponent()).inject((LoginWebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}

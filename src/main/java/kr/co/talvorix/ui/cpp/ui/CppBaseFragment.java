/*
 * Hilt base fragment for CPPFragment on top of ArkListFragment. Attaching creates a
 * component-aware context wrapper, and one FragmentComponentManager is lazily created and kept for
 * the instance. The fragment is then injected a single time through CppComponent. The same wrapper
 * is returned from getContext and used for layout inflation, and view models go through Hilt's
 * default factory.
 */
package kr.co.talvorix.ui.cpp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

public abstract class CppBaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * volatile so that once componentManager publishes the manager, other threads see it fully
   * constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets both onAttach overloads call injectIfNecessary without injecting twice.
   */
  private boolean injected;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to another activity: the stored wrapper must resolve to the same
    // activity, while a first attach with no wrapper passes.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper and reads the fix flag; both stay fixed for the
      // life of the fragment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
      // A null base context means the fragment is not attached; null is returned then unless the
      // fix flag is disabled, and the flag reads false until ensureComponentContext has run.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-created view models come from Hilt's fragment factory, which falls back to the default
    // factory given here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating with a cloned inflater whose context is tied to this fragment lets inflated views
    // reach the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Creation sits behind the lock and a second null check, so concurrent callers share a
          // single manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Marked before inject is called, so no later attach injects again.
      injected = true;
      ((CppComponent) generatedComponent()).inject(((CPPFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}

/*
 * Hilt base fragment for the category home screen, placed between ArkListFragment and
 * CategoryHomeFragment. On attach it wraps the host context and injects the fragment once through
 * CategoryHomeComponent. It lazily builds one FragmentComponentManager per instance. getContext
 * and onGetLayoutInflater hand out the wrapped context, so lookups and inflated views see the
 * fragment's component. The default ViewModel factory is routed through Hilt.
 */
package kr.co.talvorix.ui.category_home.ui;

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

public abstract class CategoryHomeBaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectIfNecessary so field injection runs at most once per instance, although both
   * onAttach overloads call it.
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
    // Fails with the message below if an existing wrapper belongs to a different activity than the
    // new host; a null wrapper means a first attach, which always passes.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // Built once from the base context and reused on later attaches, which is why the check
      // above rejects a changed host.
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
      // Before attach the base context is null, so null is returned unless the flag read in
      // ensureComponentContext disables this; that flag stays false until the method first runs.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is tried for Hilt view models, with the framework default passed in
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper tied to this fragment lets views inflated here reach the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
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
      // Set before inject runs, so a later attach never repeats the injection.
      injected = true;
      ((CategoryHomeComponent) generatedComponent()).inject(((CategoryHomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}

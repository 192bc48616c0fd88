/*
 * Connects a list fragment to Hilt's fragment component and injects the concrete
 * EditorMainFragment through EditorMainEntryPoint. Both onAttach overloads run the same sequence:
 * first the context wrapper is built, then injection runs, so the wrapper exists before injection
 * asks for the component. The component manager is built lazily under a lock and is shared by
 * generatedComponent and injection. getContext returns the wrapped context, and the layout
 * inflater is cloned around a wrapper of its own.
 */
package kr.co.talvorix.ui.image_editor.editor.main;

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
 * Base fragment that sets up Hilt injection for {@link EditorMainFragment}.
 */
public abstract class EditorMainBaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never reset afterwards, so null means no attach has happened
   * yet.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity, because the wrapper built
    // for the first activity would keep returning that activity's context.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    injectIfNeeded();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() rather than getContext(); the override below calls back into this
      // method, so using it here would recurse.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host, and the flag not disabling this check, returns null instead of the old
    // wrapper. When the flag is set, componentContext is already non-null, so that wrapper is
    // returned even after detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models in Hilt's view-model map are created with their
    // injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflates this fragment's views with a context wrapper that can reach the fragment's
    // component, not only the activity's.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the unlocked null test safe, and the second
    // test under the lock stops two threads from each creating a manager.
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
   * Overridable hook for supplying another manager; componentManager calls it at most once per
   * instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Lets the two onAttach paths, or a repeat attach, inject only once.
   */
  private boolean injected = false;

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so if injection throws, later attaches do not try
      // again.
      injected = true;
      ((EditorMainEntryPoint) generatedComponent()).inject((EditorMainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}

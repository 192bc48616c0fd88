/*
 * Base for data-binding fragments that receive their members from a Hilt fragment component. On
 * attach it wraps the host context once and injects once, casting the component to
 * GalleryMainFragmentInjector and itself to GalleryMainFragment, so each instance must be a
 * GalleryMainFragment. getContext and onGetLayoutInflater hand out component-aware wrappers, and
 * the component manager is built lazily under componentLock.
 */
package kr.co.talvorix.ui.image_editor.gallery.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingFragment<VDB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext and returned by getContext in place of the host context.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Both onAttach overloads call injectOnce, and one attach can run both, so this flag limits
   * injection to one per instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity, since componentContext stays tied to the first
    // host.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  // Injects the fragment's members from the generated component, only on the first attach.
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GalleryMainFragmentInjector) generatedComponent()).inject((GalleryMainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void initContext() {
    if (componentContext == null) {
      // Wraps the host context around this fragment so context lookups can reach its component;
      // the fix flag is read from the same host context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // This covers the time before attach, and after detach unless disableGetContextFix was set. In
    // those cases it returns null instead of building or handing out a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read lets later calls skip the lock, and the second null check inside it stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a component-aware wrapper as their context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

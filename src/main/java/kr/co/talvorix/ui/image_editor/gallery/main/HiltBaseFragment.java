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

import dagger.hilt.android.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.g_2;

import f5.d_2;

/**
 * Base fragment that sets up a wrapped context, runs one-time injection and swaps the default
 * ViewModel factory.
 */
public abstract class HiltBaseFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingFragment<VDB, VM> implements d_2 {
  private ContextWrapper componentContext;
  /**
   * Set together with componentContext. It decides whether getContext() may still answer once
   * super.getContext() is null.
   */
  private boolean contextAvailable;
  private volatile g_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Both onAttach overloads call injectOnce(), and this flag keeps injection to a single run.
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
    // componentContext is kept from the first attach. A later attach to another activity would
    // leave it pointing at the old one, which this check rejects.
    f5.f_2.c(componentContext == null || g_2.e(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  // Injects the fragment's members from the generated component, only on the first attach.
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GalleryMainFragmentInjector) b()).inject((GalleryMainFragment) f5.i_2.a(this));
    }
  }

  private void initContext() {
    // Only the first call wraps the context. Later attaches reuse that first wrapper.
    if (componentContext == null) {
      componentContext = g_2.c(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // This covers the time before attach, and after detach unless contextAvailable was set. In
    // those cases it returns null instead of building or handing out a wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object b() {
    return componentManager().b();
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  public final g_2 componentManager() {
    // The volatile field and the lock together ensure only one manager is created, even when
    // threads race on first use.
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
    // A clone is returned, so the inflater obtained from super is left unchanged.
    return inflater.cloneInContext(g_2.d(inflater, this));
  }
}

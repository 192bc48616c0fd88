/*
 * Connects a binding fragment to Hilt's fragment component and injects GalleryFolderFragment at
 * most once, through GalleryFolderEntryPoint. Each onAttach overload builds the context wrapper
 * before injecting, because injection needs the component that the wrapper makes reachable. One
 * lazily created FragmentComponentManager serves generatedComponent and injection. getContext
 * returns the stored wrapper, while the layout inflater gets a separate wrapper.
 */
package kr.co.talvorix.ui.image_editor.gallery.folder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;

/**
 * Base fragment that sets up Hilt injection for {@link GalleryFolderFragment}.
 */
public abstract class GalleryFolderBaseFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseBindingFragment<VDB, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards; null means the fragment has not been
     * attached yet.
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
        // Throws if a later attach comes from a different activity, since the kept wrapper still
        // points at the first one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        injectIfNeeded();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Must use super.getContext(); calling the overridden getContext here would loop back
            // into this method while componentContext is still null.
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
        // After detach, returns null unless the flag disables this check. In that case the earlier
        // wrapper is returned, because the flag is only set together with it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt's factory, which wraps the default one for view
        // models Hilt does not bind.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context from which the fragment's component can be
        // reached.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field allows the unlocked check, and the locked
        // recheck keeps a single manager when two threads race.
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
     * Subclasses may override this to supply a different manager; it runs at most once per
     * instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Stops a second injection when both onAttach overloads run or the fragment is attached again.
     */
    private boolean injected = false;

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so an exception during injection is not retried on the next
            // attach.
            injected = true;
            ((GalleryFolderEntryPoint) generatedComponent()).inject((GalleryFolderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}

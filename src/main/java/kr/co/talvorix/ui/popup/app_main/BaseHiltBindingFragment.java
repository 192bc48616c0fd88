/*
 * Base for fragments holding a ViewDataBinding that performs Hilt member injection itself. Each
 * onAttach wraps the host context once, then gets the fragment's generated component from a lazily
 * built FragmentComponentManager and injects the instance as a NoticePopupDialog through
 * AppMainFragmentComponent, at most once per instance. getContext, onGetLayoutInflater and the
 * default ViewModel factory are overridden so the fragment and the views it inflates expose the
 * wrapped context and Hilt's ViewModel factory.
 */
package kr.co.talvorix.ui.popup.app_main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import ui.base.BaseBindingDialogFragment;

public abstract class BaseHiltBindingFragment<T extends ViewDataBinding> extends BaseBindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;
    /**
     * Volatile so a thread passing the unlocked null check in componentManager sees the fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Since this method can be called more than once, we should inject only if
        // this hasn't been initialized already
        ContextWrapper userContext =
                componentContext;
        // A first attach passes because no wrapper exists yet, and a re-attach to the same
        // activity passes too; a wrapper bound to another activity makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(
                userContext == null || FragmentComponentManager.findActivity(userContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectIfNeeded();
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // building two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. If an overriding class wants to customise the manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Injects once through the entry point; the cast assumes this is a NoticePopupDialog.
        if (!injected) {
            // Because the flag is raised before inject runs, an inject that throws is not
            // attempted again on a later attach.
            injected = true;
            ((AppMainFragmentComponent) generatedComponent()).inject((NoticePopupDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the get-context fix enabled, a detached fragment reports no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When disableGetContextFix is true this is reached even while detached, and the wrapper
        // from the earlier attach is returned.
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a context wrapped for this fragment, so views it creates can
        // reach the fragment's Hilt component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}

/*
 * Base class connecting OutletSRPFragment to Hilt's fragment component. On attach it wraps the
 * host context for this fragment, creates the component manager lazily under a lock, and injects
 * the fragment through the generated component at most once. getContext, the layout inflater and
 * the default ViewModel factory then rely on that wrapper and on Hilt's factories, so attach has
 * to happen before they are used.
 */
package kr.co.talvorix.ui.outlet_srp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

/**
 * Hilt base for OutletSRPFragment: wraps the context and injects the fragment once it is attached.
 */
public abstract class OutletSRPHiltFragment<VM extends ViewModel, B extends ViewDataBinding>
        extends ArkListFragment<VM, B> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Decided when the wrapper is built. When true, getContext returns the cached wrapper even
     * after the base context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that componentManager()'s unlocked read sees a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The wrapper is prepared first. The injected flag lets only the first onAttach overload
        // to run perform injection.
        injectIfNecessary();
    }

    @Override
    @CallSuper
    @SuppressWarnings("deprecation")
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, the activity now passed must be the same one it wraps. A
        // fragment re-attached to another activity fails here instead of keeping the old wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        injectIfNecessary();
    }

    private void initializeComponentContext() {
        // One null check guards both assignments, so the wrapper and the flag are derived once
        // from the same base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Example: before attach the flag is false and the base context is null, so the result is
        // null. After detach, a false flag still gives null, while a true flag returns the cached
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @SuppressWarnings("deprecation")
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound wrapper, so inflated views see this
        // fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the lock is taken only while the manager is still null, and the inner
        // check keeps a second thread from creating another.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // Set before the inject call, so an inject that throws is never retried. The checked
            // cast below throws ClassCastException unless this is an OutletSRPFragment.
            injected = true;
            OutletSRPFragmentComponent outletSRPComponent = (OutletSRPFragmentComponent) generatedComponent();
            outletSRPComponent.inject((OutletSRPFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}

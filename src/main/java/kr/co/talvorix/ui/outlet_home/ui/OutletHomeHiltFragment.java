/*
 * Base class that connects OutletHomeFragment to Hilt's fragment component. On attach it wraps the
 * host context in a wrapper bound to this fragment, creates the FragmentComponentManager lazily,
 * and injects the fragment through the generated component at most once. getContext, the layout
 * inflater and the default ViewModel factory all route through that wrapper or Hilt's factories,
 * so the attach step has to run before they are relied on.
 */
package kr.co.talvorix.ui.outlet_home.ui;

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

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

/**
 * Hilt base for OutletHomeFragment: wraps the context and injects the fragment once it is attached.
 */
public abstract class OutletHomeHiltFragment<VM extends ViewModel, B extends ViewDataBinding>
        extends ArkListFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Computed with the wrapper. When true, getContext keeps handing out the cached wrapper after
     * the fragment's own context has gone null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Must follow initializeComponentContext. The injected flag means whichever onAttach
        // overload runs first does the injection, and any later call does nothing.
        injectIfNecessary();
    }

    @Override
    @CallSuper
    @SuppressWarnings("deprecation")
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On a repeat attach the wrapper already exists, so the activity behind it must be the one
        // passed now. A fragment re-attached to a different activity fails here instead of keeping
        // the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        injectIfNecessary();
    }

    private void initializeComponentContext() {
        // Both fields are set inside this one null check, so they come from the same host context
        // and later calls are no-ops.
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
        // Before the first attach the flag is still false and the base context is null, so this
        // returns null. After detach it returns null while the flag is false, and the cached
        // wrapper while it is true.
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
        // The clone carries a fragment-bound wrapper, so views inflated through it see this
        // fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking, so at most one manager is created even if several threads race
        // here.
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
            // Set before injecting, so an inject that throws is not retried on a later attach.
            injected = true;
            OutletHomeFragmentComponent outletComponent = (OutletHomeFragmentComponent) generatedComponent();
            // This checked cast throws ClassCastException if a class other than OutletHomeFragment
            // extends this base.
            outletComponent.inject((OutletHomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}

/*
 * Hilt base for the all-item list fragment that wraps the host context, builds a fragment
 * component on first use and injects the AllItemListFragment subclass. Both onAttach overloads
 * call initializeContext() and then inject(). The first creates the ContextWrapper once, and the
 * second fetches the component through componentManager() and fills the fragment's members at most
 * once. getContext() and onGetLayoutInflater() hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory() sends ViewModel creation through Hilt's fragment factory.
 */
package kr.co.talvorix.ui.all_item_list.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

public abstract class AllItemListBaseFragment<VM extends ViewModel, B extends ViewDataBinding>
        extends ArkListFragment<VM, B>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Lock that guards the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Built once and kept; onAttach(Activity) checks any later activity against the one this
     * wrapper was made from.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured when the wrapper is first built and read by getContext() whenever the base context
     * is null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so that the double-checked creation in componentManager() hands a fully built
     * object to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Guards inject() so that repeated attach calls inject only once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A first attach always passes because the wrapper is still null; a later attach fails
        // unless it uses the same activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContext();
        inject();
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls back into
            // initializeContext().
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When unattached with the flag off, this returns null as Fragment.getContext() does.
        // disableGetContextFix is true only once the wrapper exists, so otherwise the stored wrapper
        // is returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to Hilt's fragment factory, which returns the
        // factory this fragment uses.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around the inflater's own context, so views
        // inflated here see that wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each building one.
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
     * Subclasses can override this to supply the manager that componentManager() caches.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws it is not attempted again.
            injected = true;
            ((AllItemListFragmentComponent) generatedComponent()).inject((AllItemListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}

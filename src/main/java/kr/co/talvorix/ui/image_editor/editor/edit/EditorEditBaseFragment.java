/*
 * Base list fragment that wires Hilt member injection into EditorEditFragment. Either onAttach
 * overload builds a context wrapper once and then injects once, using a component taken lazily
 * from a FragmentComponentManager. getContext and onGetLayoutInflater hand out contexts wrapped
 * around this fragment, so lookups made through them resolve against its component. View models
 * come from Hilt's fragment factory, which wraps the superclass default. A concrete subclass must
 * be EditorEditFragment, because inject casts to that type.
 */
package kr.co.talvorix.ui.image_editor.editor.edit;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talvorix.arklibrary.arch.ArkListFragment;

public abstract class EditorEditBaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends ArkListFragment<VM, B> implements GeneratedComponentManagerHolder{
    private ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is first built; when true, getContext keeps returning the wrapper
     * even after the fragment has no host context.
     */
    private boolean getContextFixDisabled;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager that
     * another thread published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Lets only the first of the two onAttach overloads, or the first of several attaches, inject
     * members.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, meaning
        // this instance outlived its first host.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only together with the first wrapper, so a later change to the flag is not
            // seen.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Before attachment, returns null unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper tied to this fragment, so component lookups from
        // inflated views resolve through this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /** Returns the generated component used for injection. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for this. */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: once the manager exists, the volatile read skips the lock,
            // and the locked recheck stops two threads from each building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a component manager for this. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject during injection returns at
            // once.
            injected = true;
            ((EditorEditFragmentComponent) generatedComponent()).inject(
                    (EditorEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

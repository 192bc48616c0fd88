/*
 * Abstract bottom-sheet base, built on BaseFragment, that gets SortBottomSheet2 its dependencies
 * from a Hilt fragment component. Either onAttach overload builds the context wrapper once and
 * then injects once through SortBottomSheetInjector. The wrapper backs getContext and the cloned
 * layout inflater, and the default ViewModel factory is wrapped so ViewModels resolve from the
 * same component. The component manager is created lazily on the first generatedComponent call,
 * which injectOnce makes during attach.
 */
package kr.co.talvorix.ui.sort_bottom_sheet;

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
import kr.co.talvorix.arklibrary.arch.BaseFragment;

public abstract class BaseSortBottomSheet<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseFragment<VM, VDB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built from the base context on the first attach or getContext call, then reused, and checked
     * against the activity on a later attach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context together with the wrapper; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Keep track of whether or not the fragment has been injected.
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

        // Assert we are not being attached to a different context.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initContext();
        injectOnce();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach when the fix is enabled, so callers do not receive a wrapper
        // around a detached context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware wrapper, so views inflated for the sheet
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field plus a second check under componentLock leave one manager per
        // fragment even if two threads race here.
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            SortBottomSheetInjector injector = ((SortBottomSheetInjector) generatedComponent());
            // Only a SortBottomSheet2 instance passes this cast; other subclasses throw
            // ClassCastException here.
            injector.inject((SortBottomSheet2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the generated component for this Fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

/*
 * Base data-binding activity that wires Hilt injection into EditorActivity. The constructor
 * registers a listener that injects once a context is available, using a component taken lazily
 * from an ActivityComponentManager. After super.onCreate, the activity fetches the manager's saved
 * state handle holder and, while it is invalid, fills it with the default creation extras;
 * onDestroy clears that holder. A concrete subclass must be EditorActivity, because inject casts
 * to that type.
 */
package kr.co.talvorix.ui.image_editor.editor;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talvorix.arklibrary.arch.BaseActivity;

public abstract class EditorBaseActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseActivity<VM, VDB> implements
        GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    EditorBaseActivity() {
        // Registers the listener at construction, so inject runs when the context becomes
        // available and subclasses never call it themselves.
        registerContextListener();
    }

    /**
     * Kept so onDestroy can clear it; stays null when the application does not hold a generated
     * component.
     */
    private SavedStateHandleHolder componentLifecycle;
    private boolean injected = false;

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void setupViewModelExtras() {

        // Skipped when the application is not a GeneratedComponentManager, which leaves
        // componentLifecycle null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder reports invalid; otherwise the existing
            // extras are kept.
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Returns the component manager for this. */
    public final ActivityComponentManager componentManager() {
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject during injection returns at
            // once.
            injected = true;
            ((EditorComponent) generatedComponent()).inject((EditorActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the generated component used for injection. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setupViewModelExtras skipped the holder, and then nothing is cleared.
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}

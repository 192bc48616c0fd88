/*
 * Connects an AppCompatActivity to Hilt. Injection into GalleryActivity is triggered by a
 * context-available listener registered in the constructor; that listener fires from within
 * super.onCreate. onCreate then stores the retained component's saved-state holder, and onDestroy
 * clears it. A lazily built ActivityComponentManager supports both generatedComponent and the
 * holder lookup.
 */
package kr.co.talvorix.ui.image_editor.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that sets up Hilt injection for {@link GalleryActivity}.
 */
public abstract class BaseGalleryActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-bound view models are created through Hilt; the
        // default factory handles the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private, so subclasses must be in this package.
     */
    BaseGalleryActivity() {
        // Registered in the constructor so the listener already exists when the activity's context
        // first becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        // Inject as soon as a context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Fills GalleryActivity's injected members before super.onCreate returns,
                        // so onCreate code in the subclass can use them.
                        injectIfNeeded();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected the
        // activity.
        initRetainedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null unless the application is a GeneratedComponentManager, because
        // initRetainedComponent skips the assignment otherwise.
        if (activityRetainedComponentManager != null) {
            activityRetainedComponentManager.clear();
        }
    }

    private void initRetainedComponent() {
        // The manager is stored before setExtras is called, so onDestroy can still release it even if it
        // throws.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder managerHolder = componentManager().getSavedStateHandleHolder();
            activityRetainedComponentManager = managerHolder;
            // Extras are set only while the holder reports itself invalid, so a holder that
            // already has extras keeps them.
            if (managerHolder.isInvalid()) {
                managerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile read avoids taking the lock once the field is set,
        // and the recheck under the lock stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * Written only by initRetainedComponent and read by onDestroy.
     */
    private SavedStateHandleHolder activityRetainedComponentManager;

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so a failed injection is not retried by a later context
            // callback.
            injected = true;
            ((GalleryEntryPoint) generatedComponent()).inject((GalleryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

package kr.co.talvorix.ui.image_editor.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.l_2;

import f5.i_2;

/**
 * Base activity that sets up Hilt injection for {@link GalleryActivity}.
 */
public abstract class BaseGalleryActivity extends AppCompatActivity implements f5.d_2 {

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registering in the constructor lets injection run as soon as a context is available, before
     * subclass code in onCreate.
     */
    BaseGalleryActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Inject as soon as a context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the context listener has already injected by this point.
        initRetainedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null unless the application is an f5.c instance, because
        // initRetainedComponent skips the assignment otherwise.
        if (activityRetainedComponentManager != null) {
            activityRetainedComponentManager.a();
        }
    }

    private void initRetainedComponent() {
        // The manager is stored before d is called, so onDestroy can still release it even if d
        // throws.
        if (getApplication() instanceof f5.c) {
            l_2 managerHolder = componentManager().c();
            activityRetainedComponentManager = managerHolder;
            if (managerHolder.c()) {
                managerHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private boolean injected = false;

    private l_2 activityRetainedComponentManager;

    /**
     * The flag is set before inject runs, so a second context callback never injects again.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((GalleryEntryPoint) b()).inject((GalleryActivity) i_2.a(this));
        }
    }
}

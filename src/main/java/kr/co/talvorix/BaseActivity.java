/*
 * Base activity that wires Hilt injection by hand: it lazily creates one ActivityComponentManager,
 * injects the activity through SchemeActivityInjector once a Context exists, and ties a
 * SavedStateHandleHolder to the lifecycle. The constructor registers the context listener, so
 * injectActivity runs from inside super.onCreate, before injectIfNeeded fetches the holder;
 * onDestroy clears that holder. componentManager() is the single path to the component for
 * injection and generatedComponent().
 */
package kr.co.talvorix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so the unlocked read in componentManager() sees a fully built manager from any
	 * thread.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Set in injectIfNeeded and cleared in onDestroy; stays null when the application is not a
	 * GeneratedComponentManager, which is why onDestroy checks it.
	 */
	private SavedStateHandleHolder retainedComponentManager;
	/**
	 * Keeps injectActivity to at most one injection per instance.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only subclasses in this package can extend it.
	 */
	BaseActivity() {
		// Registered in the constructor so the listener is in place before onCreate dispatches
		// context availability.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						injectActivity();
					}
				});
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the framework factory through DefaultViewModelFactories so Hilt view models are
		// built from the graph and others go to the given default factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectIfNeeded();
	}

	private void injectIfNeeded() {
		// With no generated application component the holder stays null and nothing is cleared
		// later.
		if (!(getApplication() instanceof GeneratedComponentManager)) {
			return;
		}

		retainedComponentManager = componentManager().getSavedStateHandleHolder();
		// A holder reported invalid is given this activity's default ViewModel creation extras.
		if (retainedComponentManager.isInvalid()) {
			retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (retainedComponentManager != null) {
			retainedComponentManager.clear();
		}
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: the outer read skips the lock once the manager exists, and the
		// inner check stops two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Overridable so a subclass can supply its own manager; called at most once, under the lock.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	protected void injectActivity() {
		// The flag is set before the inject call, so a repeated context callback does not inject
		// twice; the component is cast to SchemeActivityInjector, which
		// HiltComponents.SingletonComponentHolder implements, and this is cast unchecked to
		// SchemeActivity.
		if (!injected) {
			injected = true;
			((SchemeActivityInjector) generatedComponent()).injectSchemeActivity(UnsafeCasts.<SchemeActivity>unsafeCast(this));
		}
	}
}

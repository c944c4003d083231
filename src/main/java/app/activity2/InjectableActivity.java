/*
 * Base activity that sets up Hilt for its subclasses. The constructor registers an
 * ExplorerInjector to run once a context exists, and generatedComponent is backed by a single
 * ActivityComponentManager built lazily per activity. onCreate takes the SavedStateHandleHolder
 * from that manager and seeds its extras when it is invalid; onDestroy clears it. View models come
 * from Hilt's activity factory, which wraps the default one.
 */
package app.activity2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {

	public SavedStateHandleHolder componentManager;

	public volatile ActivityComponentManager componentHolder;

	public final Object lock = new Object();

	public boolean injected = false;

	public InjectableActivity() {

		super();

		addOnContextAvailableListener(new ExplorerInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentHolder().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final ActivityComponentManager getComponentHolder() {

		// Double-checked locking. The volatile field lets the unlocked read see a fully built
		// manager, and the second check under the lock stops two threads from each creating one.
		if (componentHolder == null) {
			final Object lock = this.lock;

			synchronized (lock) {
				if (componentHolder == null) {

					componentHolder = new ActivityComponentManager(this);

				}
			}
		}

		return componentHolder;
	}

	@Override
	public void onCreate(Bundle p1) {
		super.onCreate(p1);
		// The holder is taken only when the Application is itself a component manager. Otherwise
		// componentManager stays null, which is why onDestroy checks it.
		if (getApplication() instanceof GeneratedComponentManager) {

			componentManager = getComponentHolder().getSavedStateHandleHolder();
			if (componentManager.isInvalid()) {
				componentManager.setExtras(getDefaultViewModelCreationExtras());
			}

		}
	}

	@Override
	public final void onDestroy() {

		super.onDestroy();

		final SavedStateHandleHolder manager = this.componentManager;
		if (manager != null) {
			manager.clear();
		}

	}
}

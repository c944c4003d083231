package app.activity2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements Ah.b_2 {

	public xh.d_2 componentManager;

	public volatile xh.a_2 componentHolder;

	public final Object lock = new Object();

	public boolean injected = false;

	public InjectableActivity() {

		super();

		// Registered in the constructor so the listener is in place before the context becomes
		// available.
		addOnContextAvailableListener(new ExplorerInjector(this));
	}

	@Override
	public final Object a() {
		return getComponentHolder().a();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	public final xh.a_2 getComponentHolder() {

		// The volatile field makes the unlocked check see a fully built holder; the second check
		// stops two threads from each building one.
		if (componentHolder == null) {
			final Object lock = this.lock;

			synchronized (lock) {
				if (componentHolder == null) {

					componentHolder = new xh.a_2(this);

				}
			}
		}

		return componentHolder;
	}

	@Override
	public void onCreate(Bundle p1) {
		super.onCreate(p1);
		if (getApplication() instanceof Ah.b_2) {

			componentManager = getComponentHolder().c();
			if (componentManager.a()) {
				// Holds the creation extras only when the manager's check returns true.
				componentManager.a = getDefaultViewModelCreationExtras();
			}

		}
	}

	@Override
	public final void onDestroy() {

		super.onDestroy();

		final xh.d_2 manager = this.componentManager;
		if (manager != null) {
			// Drops the extras so they are not held after destruction.
			manager.a = null;
		}

	}
}

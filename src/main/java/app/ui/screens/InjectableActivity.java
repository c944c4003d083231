package app.ui.screens;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements Ah.b_2 {
    /**
     * Volatile so that the unlocked null check sees a fully built manager written by another
     * thread.
     */
    public volatile xh.a_2 componentManager;
    public final Object lock;
    public boolean injected = false;
    public xh.d_2 savedStateHolder;

    public InjectableActivity() {
        // The lock must exist before the listener is added, because the listener calls a(), which
        // reaches componentManager().
        this.lock = new Object();
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // lazily created with double-checked locking
    public final xh.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new xh.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set only when the application implements Ah.b_2. Otherwise savedStateHolder stays null,
        // which onDestroy allows for.
        if (getApplication() instanceof Ah.b_2) {
            xh.d_2 stateHolder = componentManager().c();
            this.savedStateHolder = stateHolder;
            if (stateHolder.a()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 stateHolder = this.savedStateHolder;
        if (stateHolder != null) {
            // Drops the creation extras stored in onCreate.
            stateHolder.a = null;
        }
    }
}

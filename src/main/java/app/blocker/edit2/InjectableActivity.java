package app.blocker.edit2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 savedStateRegistry;
    public volatile xh.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final xh.a_2 getComponentManager() {
        // Double-checked locking: the volatile field and the lock ensure only one component
        // manager is created.
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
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
        // savedStateRegistry stays null unless the application implements Ah.b_2, which onDestroy
        // allows for.
        if (getApplication() instanceof Ah.b_2) {
            xh.d_2 extrasHolder = getComponentManager().c();
            this.savedStateRegistry = extrasHolder;
            if (extrasHolder.a()) {
                this.savedStateRegistry.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 extrasHolder = this.savedStateRegistry;
        if (extrasHolder != null) {
            // Drops the stored extras reference when the activity is destroyed.
            extrasHolder.a = null;
        }
    }
}

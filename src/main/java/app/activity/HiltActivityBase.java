package app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class HiltActivityBase extends BaseActivity implements Ah.b_2 {
    public volatile xh.a_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public xh.d_2 componentHolder;

    public HiltActivityBase() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new ActivityResultInjector(this, 0));
    }

    @Override
    public final Object a() {
        return obtainComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field and the second null check under componentLock
     * make sure at most one manager is created.
     */
    public final xh.a_2 obtainComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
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
        // The holder is set up only when the application implements Ah.b_2.
        if (getApplication() instanceof Ah.b_2) {
            xh.d_2 holder = obtainComponentManager().c();
            this.componentHolder = holder;
            // Creation extras are stored only when the holder's check passes.
            if (holder.a()) {
                this.componentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        xh.d_2 extrasHolder = this.componentHolder;
        if (extrasHolder != null) {
            // Clears the stored extras so the holder keeps no reference to them after destroy.
            extrasHolder.a = null;
        }
    }
}

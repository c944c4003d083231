package app.blocker.tabs;

import Ah.b_2;
import android.os.Bundle;
import androidx.lifecycle.M_2;
import app.home2.BaseActivity;
import app.inject.ContextAvailableListener;

public abstract class BlockerActivityBase extends BaseActivity implements b_2 {
    /**
     * volatile is needed for the double-checked locking below; without it another thread could see
     * a non-null reference to a partly built manager.
     */
    public volatile xh.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BlockerActivityBase() {
        // Registered in the constructor so it is in place before any context becomes available.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    @Override
    public final M_2.c_2 getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final xh.a_2 getComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new xh.a_2(this);
                }
            }
        }

        return this.componentManager;
    }

    public xh.d_2 savedStateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHolder stays null unless the application implements b_2, and onDestroy depends
        // on that null check.
        if (getApplication() instanceof b_2) {
            savedStateHolder = getComponentManager().c();
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 holder = savedStateHolder;
        if(holder != null) {
            // Clears a after super.onDestroy runs; a null holder is skipped.
            holder.a = null;
        }
    }
}

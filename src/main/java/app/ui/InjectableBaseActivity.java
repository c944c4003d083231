package app.ui;

import android.os.Bundle;

import androidx.lifecycle.M_2;

import app.home2.BaseActivity;

/**
 * Base activity that lazily creates its component manager and clears the holder's extras on
 * destroy.
 */
public abstract class InjectableBaseActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 contextHolder;
    public volatile xh.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final M_2.c_2 getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: volatile plus the second null check ensure only one manager is
     * created and others see it fully built.
     */
    public final xh.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new xh.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements Ah.b_2; otherwise
        // contextHolder stays null.
        if (getApplication() instanceof Ah.b_2) {
            xh.d_2 holder = componentManager().c();
            this.contextHolder = holder;
            if (holder.a()) {
                this.contextHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 holder = this.contextHolder;
        if (holder != null) {
            // Dropping the extras on destroy keeps the holder from holding them past the
            // activity's life.
            holder.a = null;
        }
    }
}

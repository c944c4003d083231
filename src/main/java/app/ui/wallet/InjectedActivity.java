package app.ui.wallet;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectedActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 savedStateHandleHolder;
    public final Object componentLock = new Object();
    public volatile xh.a_2 componentManager;
    public boolean injected = false;

    public InjectedActivity() {
        // Registered in the constructor so that injection runs when the context becomes available,
        // before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lazy creation. The volatile field and componentLock together ensure one
     * component manager per activity.
     */
    public final xh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new xh.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof Ah.b_2) {
            // The holder is set only when the application implements Ah.b_2. Otherwise it stays
            // null.
            this.savedStateHandleHolder = getComponentManager().c();
            if (this.savedStateHandleHolder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Drops the extras reference on destroy. The null check covers the case where onCreate
            // never set a holder.
            extrasHolder.a = null;
        }
    }
}

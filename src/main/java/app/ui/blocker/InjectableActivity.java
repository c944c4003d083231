package app.ui.blocker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.selravio.ui.HiltContextListener;
import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements Ah.b_2 {
    public volatile xh.a_2 componentHolder;
    public final Object componentLock;
    public boolean injected;
    public xh.d_2 savedStateComponent;

    /**
     * Registering in the constructor means the listener is in place before onCreate runs.
     */
    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new HiltContextListener(this, 2));
    }

    @Override
    public final Object a() {
        return getComponentHolder().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lock. The volatile field plus the lock give every caller one shared xh.a_2
     * instance.
     */
    public final xh.a_2 getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new xh.a_2(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Only when the application implements Ah.b_2 and c().a() is true does the field a receive
        // the creation extras.
        if (getApplication() instanceof Ah.b_2 && (this.savedStateComponent = getComponentHolder().c()).a()) {
            this.savedStateComponent.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing a lets the extras go once the activity is destroyed.
        xh.d_2 extrasHolder = this.savedStateComponent;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}

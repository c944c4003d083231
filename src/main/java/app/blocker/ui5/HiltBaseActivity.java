package app.blocker.ui5;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.home2.BaseActivity;
import app.ui.screens.ActivityInjector;

public abstract class HiltBaseActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 extrasHolder;
    public volatile xh.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The injector is registered in the constructor so it runs as soon as a context is available,
     * before onCreate's own body.
     */
    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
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
     * Double-checked locking. componentManager is volatile so that a thread outside the lock never
     * sees a partly built instance.
     */
    public final xh.a_2 getComponentManager() {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // extrasHolder is assigned inside the condition and stays null when the application is not
        // an Ah.b_2, hence the null check in onDestroy.
        if ((getApplication() instanceof Ah.b_2) && (this.extrasHolder = getComponentManager().c()).a()) {
            this.extrasHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            // Dropping the stored creation extras on destroy keeps them from outliving this
            // activity.
            extrasHolder.a = null;
        }
    }
}

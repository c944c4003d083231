package app.blocker.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

/**
 * The component manager is created lazily and at most once.
 */
public abstract class BlockerHiltActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 injectionHandle;
    public volatile xh.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BlockerHiltActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    public final xh.a_2 componentManager() {
        if (this.componentManager == null) {
            // The volatile field plus a second check under the lock stop two threads from each
            // building a manager.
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
        // injectionHandle is only assigned when the application implements Ah.b_2; otherwise it
        // stays null.
        if ((getApplication() instanceof Ah.b_2) && (this.injectionHandle = componentManager().c()).a()) {
            this.injectionHandle.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        xh.d_2 creationExtras = this.injectionHandle;
        // The handle may be null when onCreate skipped it; clearing a drops the stored creation
        // extras.
        if (creationExtras != null) {
            creationExtras.a = null;
        }
    }
}

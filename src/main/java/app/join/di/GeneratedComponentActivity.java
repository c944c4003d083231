package app.join.di;

import android.os.Bundle;

import androidx.lifecycle.M_2;

import app.activity.ActivityResultInjector;
import app.home2.BaseActivity;

public abstract class GeneratedComponentActivity extends BaseActivity implements Ah.b_2 {
    public xh.d_2 savedStateHandleHolder;

    /**
     * volatile is needed for the double-checked lock below: without it another thread could see a
     * partly built manager.
     */
    public volatile xh.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public GeneratedComponentActivity() {
        super();
        // Registered in the constructor because the listener runs once a context is available,
        // which happens before onCreate.
        addOnContextAvailableListener(new ActivityResultInjector(this, 1));
    }

    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    @Override
    public final M_2.c_2 getDefaultViewModelProviderFactory() {
        return wh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final xh.a_2 getComponentManager() {
        if ((this.componentManager == null)) {
            synchronized (this.componentLock) {
                if ((this.componentManager == null)) {
                    this.componentManager = new xh.a_2(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application implements Ah.b_2; otherwise
        // savedStateHandleHolder stays null.
        if(this.getApplication() instanceof Ah.b_2) {
            xh.d_2 savedStateHandleHolder = this.getComponentManager().c();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the stored creation extras so they are not kept after the activity is destroyed.
        // The null check covers the case where onCreate skipped setup.
        final xh.d_2 extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}

/*
 * Base activity that wires a screen into Hilt. The constructor registers an
 * ActivityContextListener for one-time injection, and componentManager lazily builds the
 * ActivityComponentManager that supplies generatedComponent. The saved-state holder is set up in
 * onCreate and cleared in onDestroy. The ViewModel factory is wrapped so Hilt can create injected
 * ViewModels.
 */
package app.blocker.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class BlockerHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder injectionHandle;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BlockerHiltActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once it is
        // set. The second null check under componentLock ensures only one manager is created when
        // threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // injectionHandle is assigned only when the application itself is a Hilt component
        // manager. Otherwise it stays null, which onDestroy checks for.
        if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) && (this.injectionHandle = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.injectionHandle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtras = this.injectionHandle;
        if (creationExtras != null) {
            creationExtras.clear();
        }
    }
}

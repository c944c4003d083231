/*
 * Base activity that ties a lazily built ActivityComponentManager to the activity lifecycle. The
 * constructor registers an ActivityInjectionListener of kind 0, so injection runs when the context
 * becomes available, before onCreate. onCreate takes the SavedStateHandleHolder from the manager,
 * and onDestroy clears it.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder contextHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * ActivityInjectionListener reads and sets this guard so that injection happens once per
     * instance.
     */
    public boolean injected;

    public InjectableBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, contextHolder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.contextHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder is given this activity's default creation extras.
                this.contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}

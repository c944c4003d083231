/*
 * Base activity that connects a screen to Hilt. One ActivityComponentManager is created on first
 * use and backs both generatedComponent and the saved-state setup. The default ViewModel factory
 * is Hilt's, wrapped around the inherited one. onCreate fetches a SavedStateHandleHolder after the
 * superclass call and onDestroy clears it, so the holder is tied to one activity lifetime.
 */
package app.blocker.tabs;

import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.home2.BaseActivity;
import app.inject.ContextAvailableListener;

public abstract class BlockerActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets a thread that reads a non-null value outside the lock also see the fully built
     * manager; without it the unlocked read could see a partly constructed object.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BlockerActivityBase() {
        // Registered in the constructor, so the listener is in place before onCreate runs.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Two threads may both pass the outer null test; this second check, made under the
                // lock, lets only the first of them create the manager.
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Stays null unless onCreate found an application that implements GeneratedComponentManager.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = savedStateHolder;
        // Null when onCreate skipped the holder, so clear only runs on a holder that was actually
        // fetched.
        if(holder != null) {
            holder.clear();
        }
    }
}

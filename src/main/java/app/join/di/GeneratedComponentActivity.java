/*
 * Base activity that wires in Hilt injection. It lazily builds one ActivityComponentManager per
 * activity, exposes that manager's component, and routes the default ViewModel factory through
 * Hilt's activity factory. onCreate may fetch the manager's SavedStateHandleHolder, and onDestroy
 * clears it, so the holder is only live between those two callbacks.
 */
package app.join.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.ActivityResultInjector;
import app.home2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile lets the double-checked read in getComponentManager see a fully built manager from
     * any thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public GeneratedComponentActivity() {
        super();
        // The listener is registered in the constructor, so it is in place before any context
        // becomes available.
        addOnContextAvailableListener(new ActivityResultInjector(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which is passed in as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if ((this.componentManager == null)) {
            synchronized (this.componentLock) {
                if ((this.componentManager == null)) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application implements GeneratedComponentManager; otherwise
        // savedStateHandleHolder stays null.
        if(this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given the activity's default ViewModel creation extras. A valid
            // one is left unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}

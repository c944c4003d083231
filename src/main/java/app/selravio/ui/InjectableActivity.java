/*
 * A base activity wired into Hilt. It registers a listener that injects once when a context
 * becomes available, and lazily creates a single component manager under a lock. It also wraps the
 * default ViewModel factory with Hilt's activity factory, sets up a saved-state holder in
 * onCreate, and clears that holder in onDestroy.
 */
package app.selravio.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Read and set by HiltContextListener so that injection runs at most once.
     */
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so it is in place before any context is attached.
        addOnContextAvailableListener(new HiltContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the locked recheck stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        ActivityComponentManager result = this.componentManager;
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application exposes no generated component, the holder stays null and onDestroy
        // skips clearing it.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

}

/*
 * Base activity that wires Hilt dependency injection into BaseActivity. It registers a
 * context-available listener at construction and creates the activity component manager lazily on
 * first use. The view-model factory is wrapped by Hilt's activity factory. onCreate attaches the
 * saved-state holder when the application is itself a generated component manager, and onDestroy
 * clears that holder.
 */
package app.ui.items;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listeners.ContextInjectorListener;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder contextWrapper;
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ContextInjectorListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation: the second check inside the lock stops two threads that both
        // saw null from building two managers.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.contextWrapper = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a valid holder keeps
            // the extras it already has.
            if (this.contextWrapper.isInvalid()) {
                this.contextWrapper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stays null when onCreate skipped the holder because the application is not a generated
        // component manager; in that case nothing is cleared.
        final SavedStateHandleHolder contextWrapper = this.contextWrapper;
        if (contextWrapper != null) {
            contextWrapper.clear();
        }
    }
}

/*
 * Base activity that owns a lazily created ActivityComponentManager and exposes its component for
 * injection. Its constructor registers an ActivityInjector of kind 0, which sets injected and
 * pulls generatedComponent once the context is ready. The view-model factory is wrapped by Hilt's
 * activity factory. onCreate and onDestroy bracket the life of the SavedStateHandleHolder.
 */
package app.blocker.edit2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateRegistry;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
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
        // The holder is fetched only when the application is itself a GeneratedComponentManager;
        // otherwise savedStateRegistry stays null, which onDestroy checks for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateRegistry = extrasHolder;
            if (extrasHolder.isInvalid()) {
                this.savedStateRegistry.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder = this.savedStateRegistry;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}

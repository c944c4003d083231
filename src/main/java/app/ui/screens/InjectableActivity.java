/*
 * Abstract activity base that lazily builds one ActivityComponentManager and serves its generated
 * component. It also supplies a view-model factory wrapped by DefaultViewModelFactories, and keeps
 * a SavedStateHandleHolder from onCreate until onDestroy clears it. Its constructor registers an
 * ActivityInjector with id 0, which sets injected and fetches the component once a context is
 * available.
 */
package app.ui.screens;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;

    public InjectableActivity() {
        this.lock = new Object();
        // Registering here, before any lifecycle call, means the listener is already present when
        // the context first becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // lazily created with double-checked locking
    public final ActivityComponentManager componentManager() {
        // Because the field is volatile, a thread that sees it non-null also sees a fully built
        // manager; the second null check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application itself implements
        // GeneratedComponentManager; otherwise savedStateHolder stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder stateHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = stateHolder;
            if (stateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHolder = this.savedStateHolder;
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}

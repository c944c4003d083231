/*
 * Abstract activity base that sets up a Hilt activity component. The component manager is created
 * lazily under a lock, and a context-available listener builds the component once. onCreate
 * attaches view model creation extras to the saved-state holder when that holder is invalid, and
 * onDestroy clears the holder. The default view model factory is wrapped by Hilt's activity
 * factory.
 */
package app.noteeditor.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check in componentManagerInstance see a manager fully built
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseActivity() {
        // The one-time injection: the editor has no injected fields, so the component is only built.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    public final ActivityComponentManager componentManagerInstance() {
        // The first check skips locking once the manager exists; the second, under the lock, stops
        // two threads that both passed the first check from each creating a manager.
        if (this.componentManager == null) {
            Object synchronized_lock = this.componentLock;
            synchronized (synchronized_lock) {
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
        // The holder is fetched only when the application implements ComponentWrapper. Creation
        // extras are stored only when the holder needs extras.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateHandleHolder;
        // Null when onCreate did not fetch the holder.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}

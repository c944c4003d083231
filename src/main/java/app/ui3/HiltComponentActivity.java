/*
 * Base activity that gets its dependency component and view model factory through Hilt. The
 * component manager is built lazily once, onCreate passes view-model creation extras to the
 * saved-state holder, and onDestroy clears that holder.
 */
package app.ui3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.selravio.ui.HiltContextListener;
import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile together with componentLock lets the double-checked creation in componentManager
     * publish a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManagerImpl;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder contextWrapper;
    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new HiltContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerImpl == null) {
            synchronized (componentLock) {
                if (componentManagerImpl == null) {
                    componentManagerImpl = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerImpl;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. When the application is not a GeneratedComponentManager,
        // contextWrapper stays null, which onDestroy checks for.
        super.onCreate(savedInstanceState);
        // Hands the creation extras to the saved-state holder while it still lacks them.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            contextWrapper = holder;
            if (holder.isInvalid()) {
                contextWrapper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = contextWrapper;
        if (holder != null) {
            // Clearing happens after super.onDestroy and only if onCreate stored a holder.
            holder.clear();
        }
    }
}

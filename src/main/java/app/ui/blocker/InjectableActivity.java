/*
 * Base activity that wires Hilt dependency injection into the BaseActivity lifecycle. It lazily
 * creates one ActivityComponentManager per activity, guarded by a lock, and hands out its
 * generated component. The view-model factory is wrapped with Hilt's activity factory. In onCreate
 * it fetches the SavedStateHandleHolder and fills in default view-model extras when the holder is
 * invalid; onDestroy clears that holder.
 */
package app.ui.blocker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.selravio.ui.HiltContextListener;
import app.home2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
     * manager; the double-checked locking in getComponentHolder depends on this.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Lock used only by getComponentHolder, so at most one manager is ever built per activity.
     */
    public final Object componentLock;
    public boolean injected;
    /**
     * Stays null unless onCreate finds the application is a GeneratedComponentManager; onDestroy
     * relies on that null check.
     */
    public SavedStateHandleHolder savedStateComponent;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so the listener is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(new HiltContextListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so view models without Hilt
        // bindings can still be created by the default path.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second manager after another thread already set one.
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The holder is assigned inside the condition, so it is stored whenever the application
        // check passes, even if isInvalid returns false. Extras are set only in the invalid case.
        if (getApplication() instanceof GeneratedComponentManager && (this.savedStateComponent = getComponentHolder().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.savedStateComponent;
        // Null when the application check in onCreate failed or onCreate never ran, so there is
        // nothing to clear.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}

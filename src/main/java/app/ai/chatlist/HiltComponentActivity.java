/*
 * Abstract activity base that ties the activity to a Hilt component. The component manager is
 * created lazily on first use under a lock, and generatedComponent and onCreate both reach it
 * through getComponentManager. onCreate fetches the saved state handle holder only when the
 * application is itself a generated component manager, filling its extras when invalid, and
 * onDestroy clears that holder. The default view model factory is wrapped by Hilt's activity
 * factory.
 */
package app.ai.chatlist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import app.ui.ActivityInjectionListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder contextHolder;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltComponentActivity() {

        super();
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this,2));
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
        if (componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            contextHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (contextHolder.isInvalid()) {
                contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder contextHolder = this.contextHolder;
        // Stays null when onCreate skipped the lookup because the application is not a generated
        // component manager.
        if (contextHolder != null) {
            contextHolder.clear();
        }
    }
}

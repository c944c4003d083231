/*
 * Base activity that lazily creates one ActivityComponentManager and serves its component through
 * generatedComponent. The constructor registers an ActivityResultInjector of kind 0, which runs
 * the one-time injection when the context becomes available. onCreate keeps the manager's
 * SavedStateHandleHolder and gives it the default view-model creation extras when it reports
 * invalid. onDestroy clears that holder.
 */
package app.activity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it as non-null also sees the finished manager; it is
     * written only in obtainComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentHolder;

    public HiltActivityBase() {
        addOnContextAvailableListener(new ActivityResultInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager obtainComponentManager() {
        // The unlocked check skips locking once the manager exists. The locked recheck stops two
        // threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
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
        // The holder is set up only when the application implements GeneratedComponentManager<Object>.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.componentHolder;
        // This is null when onCreate skipped the holder because the application was not a
        // GeneratedComponentManager.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}

package app.noteeditor.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home2.BaseActivity;

import app.blocker.edit2.ActivityInjector;

public abstract class HiltBaseActivity extends BaseActivity implements app.di.ComponentWrapper {
    public volatile app.di.managers.ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public app.di.managers.ExtrasHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.di.factories.ActivityViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    /**
     * Double-checked lazy creation. The field is volatile and checked again under componentLock,
     * so concurrent callers get one manager.
     */
    public final app.di.managers.ComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            Object synchronized_lock = this.componentLock;
            synchronized (synchronized_lock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.di.managers.ComponentManager(this);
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
        if (getApplication() instanceof app.di.ComponentWrapper && (this.savedStateHandleHolder = componentManagerInstance().extrasHolder()).needsExtras()) {
            this.savedStateHandleHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        app.di.managers.ExtrasHolder extrasHolder = this.savedStateHandleHolder;
        if (extrasHolder != null) {
            // Drops the stored extras on destroy, so the holder keeps nothing from this activity.
            extrasHolder.creationExtras = null;
        }
    }
}

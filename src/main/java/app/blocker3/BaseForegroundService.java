/*
 * Gives a plain Service its own dependency component and injects it once at creation.
 * generatedComponent lazily builds the component manager. onCreate casts the component to
 * ForegroundServiceInjector and passes this service to it before calling the platform onCreate.
 */
package app.blocker3;

import android.app.Service;

import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseForegroundService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Unlike the accessibility base, this onCreate is not final. An override that skips
     * super.onCreate() also skips injection, leaving the fields it would fill unset.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ForegroundServiceInjector injector =
                    ((ForegroundServiceInjector) generatedComponent());
            injector.inject((ForegroundService) this);
        }
        super.onCreate();
    }
}

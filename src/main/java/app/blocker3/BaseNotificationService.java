/*
 * Gives a notification listener its own dependency component and injects it once when the service
 * is created. generatedComponent lazily builds the component manager. onCreate casts the component
 * to NotificationServiceInjector and passes this service in, then runs the platform onCreate.
 */
package app.blocker3;

import android.service.notification.NotificationListenerService;

import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseNotificationService extends NotificationListenerService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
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

    @Override
    public void onCreate() {
        // The flag keeps injection to the first onCreate on this instance. The cast of this
        // assumes the running object is the NotificationService subclass.
        if (!injected) {
            injected = true;
            NotificationServiceInjector injector =
                    ((NotificationServiceInjector) generatedComponent());
            injector.inject((NotificationService) this);
        }
        super.onCreate();
    }
}

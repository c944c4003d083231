/*
 * Gives an accessibility service its own dependency component and injects it once, before the
 * platform's own onCreate work runs. generatedComponent builds the component manager on first use.
 * onCreate casts that component to AccessibilityServiceInjector and hands it this service.
 */
package app.blocker3;

import android.accessibilityservice.AccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseAccessibilityService extends AccessibilityService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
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
    public final void onCreate() {
        // The flag limits injection to the first onCreate call on this instance. The cast of this
        // only succeeds when the running service is the concrete subclass the injector expects.
        if (!injected) {
            injected = true;
            AccessibilityServiceInjector injector =
                    (AccessibilityServiceInjector) generatedComponent();
            injector.inject((com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService) this);
        }
        super.onCreate();
    }
}

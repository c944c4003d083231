/*
 * A base service that lazily creates a single `ServiceComponentManager` through double-checked
 * locking. On its first `onCreate` it injects itself as a `BackgroundJobService` through that
 * component, then calls `super`.
 */
package app.background.queue;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;

public abstract class InjectedService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock let only one manager be created, even if several
        // threads call this at once.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The cast requires the concrete subclass to be a `BackgroundJobService`; any other
            // subclass fails here.
            ServiceInjector serviceInjector = (ServiceInjector) generatedComponent();
            serviceInjector.inject((BackgroundJobService) this);
        }

        super.onCreate();
    }
}

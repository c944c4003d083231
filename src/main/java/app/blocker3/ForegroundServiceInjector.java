package app.blocker3;

import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;

/**
 * Receives the foreground service so its dependencies are filled in at creation.
 */
public interface ForegroundServiceInjector {
    void inject(ForegroundService foregroundService);
}

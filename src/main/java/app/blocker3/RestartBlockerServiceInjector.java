package app.blocker3;

import com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService;

/**
 * Receives the restart receiver so its dependencies are filled in on broadcast.
 */
public interface RestartBlockerServiceInjector {
    void inject(RestartBlockerService restartBlockerService);
}

package app.blocker3;

import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService;

/**
 * Receives the notification service so its dependencies are filled in at creation.
 */
public interface NotificationServiceInjector {
    void inject(NotificationService notificationService);
}

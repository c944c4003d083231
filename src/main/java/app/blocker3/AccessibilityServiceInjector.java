/*
 * Receives the accessibility service so its dependencies are set during creation.
 */
package app.blocker3;

import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService;

public interface AccessibilityServiceInjector {
    void inject(AccessibilityService accessibilityService);
}

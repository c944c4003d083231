/*
 * The interface the service's generated component implements, so a `BackgroundJobService` can be
 * injected through it.
 */
package app.background.queue;

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService;

public interface ServiceInjector {

    void inject(BackgroundJobService service);
}

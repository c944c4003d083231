/*
 * Performs a one-time injection step for a BlockerHiltActivity once its context becomes available.
 */
package app.blocker.ui;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BlockerHiltActivity owner;

    public ActivityContextListener(BlockerHiltActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BlockerHiltActivity owner = this.owner;
        // The injected flag lets the step run at most once per activity, even if the listener
        // fires again.
        if (!owner.injected) {
            owner.injected = true;
            LanreLixInjector action = (LanreLixInjector) owner.generatedComponent();
            // Casting the owner throws ClassCastException unless it is actually a
            // LanreLixActivity.
            LanreLixActivity lanreLixActivity = (LanreLixActivity) owner;
            action.getClass();
        }
    }
}

package app.ui.wallet;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views.EarningsCenterActivity;

/**
 * Registered by the activity constructor. On the first context-available event it marks the
 * activity as injected and looks up its generated component.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectedActivity host;

    public ContextAvailableListener(InjectedActivity injectedActivity) {
        this.host = injectedActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        InjectedActivity injectedActivity = this.host;
        // Runs only for the first available context.
        if (!injectedActivity.injected) {
            // The flag is set before the component lookup, so a later event skips the block even
            // if the lookup throws.
            injectedActivity.injected = true;
            EarningsCenterActivity_GeneratedInjector injector = (EarningsCenterActivity_GeneratedInjector) injectedActivity.generatedComponent();
            // The host must be an EarningsCenterActivity; any other InjectedActivity subclass
            // fails here with ClassCastException.
            EarningsCenterActivity activity = (EarningsCenterActivity) injectedActivity;
            injector.getClass();
        }
    }
}

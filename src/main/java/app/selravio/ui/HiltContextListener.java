/*
 * Registered as a context-available listener, it runs one-time injection for the activity it was
 * built with. Each branch casts the component to its activity base and does nothing if the
 * injected flag is already set. Otherwise it sets the flag and then fetches the generated
 * component, casting both it and the activity to their concrete types. Because of the flag,
 * repeated callbacks on the same activity do nothing.
 */
package app.selravio.ui;

import app.home2.BaseActivity;

import app.ui.blocker.EditLanreLixInjector;
import app.ui3.FCoinMarketInjector;
import app.ui3.HiltComponentActivity;

import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.views.RewardAdsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection for one of three activity kinds once a context is available. classId selects the
 * kind: 0 is RewardAdsActivity, 1 is FCoinMarketActivity, and any other value is
 * EditLanreLix.
 */
public final class HiltContextListener implements OnContextAvailableListener {
    /**
     * Must match the runtime class of component, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public final int classId;
    /**
     * The activity to inject; InjectableActivity passes itself here with classId 0.
     */
    public final BaseActivity component;

    public HiltContextListener(BaseActivity component, int classId) {
        this.classId = classId;
        this.component = component;
    }

    @Override // h.OnContextAvailableListener
    public final void onContextAvailable(final Context context) {
        switch (classId) {
            case 0:
                final InjectableActivity injectableActivity = (InjectableActivity) component;
                // The flag is set before the component is fetched, so a later callback on this
                // activity skips the work.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    // For InjectableActivity, generatedComponent creates the component manager
                    // lazily on first use.
                    final RewardAdsInjector injector = (RewardAdsInjector) injectableActivity.generatedComponent();
                    final RewardAdsActivity activity = (RewardAdsActivity) injectableActivity;
                    // getClass() throws NullPointerException if no component came back; nothing
                    // else is done with the injector.
                    injector.getClass();
                    return;
                }
                break;
            case 1:
                final HiltComponentActivity hiltComponentActivity = (HiltComponentActivity) component;
                if (!hiltComponentActivity.injected) {
                    hiltComponentActivity.injected = true;
                    final FCoinMarketInjector injector = (FCoinMarketInjector) hiltComponentActivity.generatedComponent();
                    final FCoinMarketActivity activity = (FCoinMarketActivity) hiltComponentActivity;
                    injector.getClass();
                    return;
                }
                break;
            default:
                // This casts to the InjectableActivity in app.ui.blocker, not to the one in this
                // package.
                final app.ui.blocker.InjectableActivity injectableActivity2 = (app.ui.blocker.InjectableActivity) component;
                if (!injectableActivity2.injected) {
                    injectableActivity2.injected = true;
                    final EditLanreLixInjector injector = (EditLanreLixInjector) injectableActivity2.generatedComponent();
                    final EditLanreLix activity = (EditLanreLix) injectableActivity2;
                    injector.getClass();
                    return;
                }
                break;
        }
    }
}

/*
 * Context-available listener whose kind picks which activity type it serves. Kind 0 treats host as
 * an InjectableActivity and casts it to EditAppBlockerActivity; every other kind treats it as a
 * HiltBaseActivity and casts it to HomeActivity. Either way the host's injected flag limits the
 * work to one pass per instance, and the host's generatedComponent supplies the component.
 */
package app.blocker.edit2;

import app.home2.BaseActivity;
import app.home2.HiltBaseActivity;
import app.home2.HomeActivityInjector;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity;
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity;

// Runs the one-time injection once the activity's context is available.
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * 0 selects the InjectableActivity path, and InjectableActivity's constructor passes 0; any
     * other value takes the HiltBaseActivity path.
     */
    public final int kind;
    public final BaseActivity host;

    public ActivityInjector(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.kind) {
            case 0:
                InjectableActivity injectableActivity = (InjectableActivity) this.host;
                // The flag is set before the component is fetched, so a later callback returns at
                // once even if the first one threw partway.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ActionButtonComposable injector = (ActionButtonComposable) injectableActivity.generatedComponent();
                    // The cast throws ClassCastException if the host is an InjectableActivity of
                    // another type.
                    EditAppBlockerActivity activity = (EditAppBlockerActivity) injectableActivity;
                    injector.getClass();
                    break;
                }
                break;
            default:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) this.host;
                if (!hiltBaseActivity.injected) {
                    hiltBaseActivity.injected = true;
                    HomeActivityInjector homeInjector = (HomeActivityInjector) hiltBaseActivity.generatedComponent();
                    HomeActivity activity = (HomeActivity) hiltBaseActivity;
                    homeInjector.getClass();
                    break;
                }
                break;
        }
    }
}

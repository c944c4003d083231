/*
 * Context-available callback that injects an activity once, picking the activity type by kind.
 * Each branch casts the activity to its base type and returns at once if its injected flag is
 * already set. Otherwise it sets the flag and gets the generated component from the activity. Only
 * kind 1 calls an injector method, injectFileOpen, passing the activity as an FCSFileOpen.
 */
package app.ui;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.FCSFileOpen;

import app.ai.chatlist.AIChatInjector;
import app.ai.chatlist.HiltComponentActivity;
import app.ui.content.FileOpenInjector;
import app.ui.content.ContentActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    /**
     * Kind 0 expects an InjectableBaseActivity that is a TrashActivity, 1 a ContentActivity that
     * is an FCSFileOpen, and any other value a HiltComponentActivity that is an AIChatActivity. A
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityInjectionListener(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    // Runs the injection of the activity once its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                InjectableBaseActivity injectableBaseActivity = (InjectableBaseActivity) this.activity;
                if (!injectableBaseActivity.injected) {
                    // The flag is set before the component is fetched, so a second callback on the
                    // same instance takes the early return.
                    injectableBaseActivity.injected = true;
                    TrashActivityInjector trashInjector = (TrashActivityInjector) injectableBaseActivity.generatedComponent();
                    TrashActivity trashActivity = (TrashActivity) injectableBaseActivity;
                    trashInjector.getClass();
                    return;
                }
                return;
            case 1:
                ContentActivity injectableFileOpenBase = (ContentActivity) this.activity;
                if (!injectableFileOpenBase.injected) {
                    injectableFileOpenBase.injected = true;
                    ((FileOpenInjector) injectableFileOpenBase.generatedComponent()).injectFileOpen((FCSFileOpen) injectableFileOpenBase);
                    return;
                }
                return;
            default:
                HiltComponentActivity hiltComponentActivity = (HiltComponentActivity) this.activity;
                if (!hiltComponentActivity.injected) {
                    hiltComponentActivity.injected = true;
                    AIChatInjector chatInjector = (AIChatInjector) hiltComponentActivity.generatedComponent();
                    AIChatActivity chatActivity = (AIChatActivity) hiltComponentActivity;
                    chatInjector.getClass();
                    return;
                }
                return;
        }
    }
}

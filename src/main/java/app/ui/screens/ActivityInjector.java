/*
 * Listens for an activity's context to become available. On the first notification it marks the
 * activity as injected and fetches its generated component. $r8$classId picks whether the activity
 * is treated as an InjectableActivity (0) or as a HiltBaseActivity (any other id);
 * InjectableActivity registers it with 0 from its constructor.
 */
package app.ui.screens;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.blocker.ui5.BlockerComponent;
import app.blocker.ui5.HiltBaseActivity;
import app.home2.BaseActivity;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int $r8$classId;
    public final BaseActivity this$0;

    public ActivityInjector(BaseActivity baseActivity, int classId) {
        this.$r8$classId = classId;
        this.this$0 = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        switch (this.$r8$classId) {
            case 0: {
                InjectableActivity injectableActivity = (InjectableActivity) this.this$0;
                // injection runs only once per activity
                if (!injectableActivity.injected) {
                    // The flag is set before the component is fetched, so a later notification
                    // returns at once even if that fetch throws.
                    injectableActivity.injected = true;
                    TodoComponent component = (TodoComponent) injectableActivity.generatedComponent();
                    // Calling getClass on the cast component throws NullPointerException if
                    // generatedComponent returned null.
                    component.getClass();
                }
                return;
            }
            default: {
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) this.this$0;
                if (!hiltBaseActivity.injected) {
                    hiltBaseActivity.injected = true;
                    BlockerComponent component = (BlockerComponent) hiltBaseActivity.generatedComponent();
                    // This cast requires the HiltBaseActivity to be an AppBlockerListActivity; any
                    // other subclass throws ClassCastException here.
                    AppBlockerListActivity activity = (AppBlockerListActivity) hiltBaseActivity;
                    component.getClass();
                }
                return;
            }
        }
    }
}

/*
 * Listener that runs once the owning activity's context is available and starts its one-time
 * component setup. The kind picks the owner's type. Kind 0 treats it as a HiltActivityBase for the
 * reminder-done screen, and any other value treats it as a GeneratedComponentActivity for the join
 * screen. Each branch sets the owner's injected flag before fetching the component, so later
 * context callbacks do nothing.
 */
package app.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity;
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity;

import app.home2.BaseActivity;
import app.join.di.GeneratedComponentActivity;
import app.join.di.JoinComponent;

public final class ActivityResultInjector implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity owner;

    public ActivityResultInjector(BaseActivity baseActivity, int n) {
        this.kind = n;
        this.owner = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException when the owner's type does not match the kind
                // it was built with.
                HiltActivityBase hiltActivity = (HiltActivityBase) this.owner;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // generatedComponent creates the component manager on first use, through
                    // obtainComponentManager.
                    TodoReminderDoneComponent component = (TodoReminderDoneComponent) hiltActivity.generatedComponent();
                    TodoReminderDoneActivity reminderActivity = (TodoReminderDoneActivity) hiltActivity;
                    component.getClass();
                }
                return;
            }
            default: {
                GeneratedComponentActivity componentActivity = (GeneratedComponentActivity) this.owner;
                if (!componentActivity.injected) {
                    componentActivity.injected = true;
                    JoinComponent joinComponent = (JoinComponent) componentActivity.generatedComponent();
                    JoinActivity joinActivity = (JoinActivity) componentActivity;
                    joinComponent.getClass();
                }
                return;
            }
        }
    }
}

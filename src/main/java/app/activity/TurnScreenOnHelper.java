/*
 * Makes the given reminder-done activity turn the screen on when it is shown, by setting its
 * turn-screen-on flag.
 */
package app.activity;

import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity;

public final class TurnScreenOnHelper {
    public static void turnScreenOn(TodoReminderDoneActivity activity) {
        activity.setTurnScreenOn(true);
    }
}

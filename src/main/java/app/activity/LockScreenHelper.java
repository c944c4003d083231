/*
 * Lets the given reminder-done activity appear above the lock screen by setting its
 * show-when-locked flag.
 */
package app.activity;

import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderDoneActivity;

public final class LockScreenHelper {
    public static void showOverLockScreen(TodoReminderDoneActivity activity) {
        activity.setShowWhenLocked(true);
    }
}

package reminder;

import android.app.Activity;

/** Lets a reminder activity show over the lock screen (API 27 and later). */
public final class ReminderLockScreen {
    private ReminderLockScreen() {
    }

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}

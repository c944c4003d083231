package reminder;

import android.app.Activity;

/** Turns the display on when a reminder activity starts (API 27 and later). */
public final class ReminderTurnScreenOn {
    private ReminderTurnScreenOn() {
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}

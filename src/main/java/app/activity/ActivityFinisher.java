/*
 * Closes an activity when invoked with a Throwable, in the way picked by the mode set at
 * construction. Mode 0 calls finish, and any other mode finishes the activity and removes its
 * task.
 */
package app.activity;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityFinisher implements Function1 {
    public final int mode;
    public final Activity activity;

    public ActivityFinisher(Activity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable th = (Throwable) object;
        // Only 0 is special-cased, so mode 1 or -1 both take the task-removing branch.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

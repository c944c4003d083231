package app.calendar;

import kotlin.jvm.functions.Function0;
import alarms2.AlarmScheduler;
import android.content.Context;
import app.common.FirstDayPrefs;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Saves the chosen first day of the week, reschedules the weekly reset and closes the dialog.
 */
public final class FirstDayOfWeekAction implements Function0 {
    public final int dayOfWeek;
    public final FirstDayPrefs firstDayPrefs;
    public final Context context;
    public final MutableIntState dayOfWeekState;
    public final MutableState showDialogState;

    public FirstDayOfWeekAction(int i, FirstDayPrefs firstDayPrefs, Context context, MutableIntState intState, MutableState mutableState) {
        this.dayOfWeek = i;
        this.firstDayPrefs = firstDayPrefs;
        this.context = context;
        this.dayOfWeekState = intState;
        this.showDialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.dayOfWeekState.f(this.dayOfWeek);
        // The preference is stored one higher than the state value, so a state value of 0 is saved
        // as 1.
        this.firstDayPrefs.prefs.edit().putInt("FIRST_DAY_OF_WEEK", this.dayOfWeek + 1).apply();
        // apply() updates the in-memory preferences at once, so anything reading them from here on
        // sees the new day.
        AlarmScheduler.scheduleWeeklyReset(this.context);
        this.showDialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Steps a time picker down by one and then reapplies the time limit from the same six states, as
 * one no-argument click handler.
 */
package app.blocker.timelimit;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScheduleActions implements Function0 {
    public final MutableIntState timePicker;
    public final MutableIntState startPicker;
    public final MutableIntState endPicker;
    public final MutableState enabledState;
    public final MutableState selectedState;
    public final MutableState days;

    public ScheduleActions(MutableIntState mutableState, MutableIntState mutableState2, MutableIntState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.timePicker = mutableState;
        this.startPicker = mutableState2;
        this.endPicker = mutableState3;
        this.enabledState = mutableState4;
        this.selectedState = mutableState5;
        this.days = mutableState6;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableState = this.timePicker;
        MutableIntState mutableState2 = this.startPicker;
        MutableIntState mutableState3 = this.endPicker;
        // adjustTime takes the time picker and then the start picker, while applyTimeLimit gets
        // those two swapped. The step comes first, so applyTimeLimit works from states that
        // already hold the stepped value.
        UseLimitRulesKt.adjustTime(mutableState, mutableState2, -1);
        UseLimitRulesKt.applyTimeLimit(mutableState2, mutableState, mutableState3, this.enabledState, this.selectedState, this.days);
        return Unit.INSTANCE;
    }
}

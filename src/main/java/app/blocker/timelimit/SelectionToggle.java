/*
 * Handles a click on one day in a list, identified by the index captured at construction. When
 * multi-select is on, it adds or removes that index in the selection. Otherwise it selects just
 * that index and loads that day's stored limit into three int states: the whole value, its
 * quotient by 60 and its remainder.
 */
package app.blocker.timelimit;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import app.resources.AppUtils;
import app.schedule.DaySchedule;

public final class SelectionToggle implements Function0 {
    public final int index;
    public final MutableState selectedState;
    public final MutableState selectedIndices;
    public final MutableState itemsState;
    public final MutableIntState timePicker;
    public final MutableIntState totalMinutesState;
    public final MutableIntState totalSecondsState;

    public SelectionToggle(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableIntState mutableState4, MutableIntState mutableState5, MutableIntState mutableState6) {
        this.index = i;
        this.selectedState = mutableState;
        this.selectedIndices = mutableState2;
        this.itemsState = mutableState3;
        this.timePicker = mutableState4;
        this.totalMinutesState = mutableState5;
        this.totalSecondsState = mutableState6;
    }

    @Override
    public final Object invoke() {
        // In multi-select mode the index is toggled, otherwise it is selected alone and its limit loaded into the pickers
        if (((Boolean) this.selectedState.getValue()).booleanValue()) {
            MutableState mutableState = this.selectedIndices;
            // Integer.valueOf makes remove drop the matching element rather than the entry at that
            // position. With remove(int), the item at position index would go instead.
            if (((List) mutableState.getValue()).contains(Integer.valueOf(this.index))) {
                // Both branches copy the list and set the copy, so the state receives a new list
                // object instead of being mutated in place.
                List mutableList = CollectionsKt.toMutableList((List) mutableState.getValue());
                mutableList.remove(Integer.valueOf(this.index));
                mutableState.setValue(mutableList);
            } else {
                List mutableList2 = CollectionsKt.toMutableList((List) mutableState.getValue());
                mutableList2.add(Integer.valueOf(this.index));
                mutableState.setValue(mutableList2);
            }
        } else {
            this.selectedIndices.setValue(AppUtils.arrayListOf(Integer.valueOf(this.index)));
            Float minutesDayLimit = ((DaySchedule) ((List) this.itemsState.getValue()).get(this.index)).getMinutesDayLimit();
            // The float limit is truncated toward zero, and a missing limit counts as 0. The index
            // must be within the days list or get throws.
            int minutes = minutesDayLimit != null ? (int) minutesDayLimit.floatValue() : 0;
            this.timePicker.setIntValue(minutes);
            // For example, a limit of 135.9 becomes 135, which gives 2 and 15 in the two states.
            this.totalMinutesState.setIntValue(this.timePicker.getIntValue() / 60);
            this.totalSecondsState.setIntValue(this.timePicker.getIntValue() % 60);
        }
        return Unit.INSTANCE;
    }
}

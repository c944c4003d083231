/*
 * Handles a tap on the week at $index. In selection mode it adds that index to the selected list
 * or removes it; otherwise it makes that index the only selection. In both cases it then sets the
 * progress to that week's notification limit.
 */
package app.solmefen.ui;

import app.data.files.NotificationDay;

import app.resources.AppUtils;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ToggleSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int $index;
    public final MutableState $isSelectionMode$delegate;
    public final MutableFloatState $progress$delegate;
    public final MutableState $selectedItems$delegate;
    public final MutableState $weeks$delegate;

    public ToggleSelectionAction(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableFloatState mutableFloatState) {
        this.$index = i;
        this.$isSelectionMode$delegate = mutableState;
        this.$selectedItems$delegate = mutableState2;
        this.$weeks$delegate = mutableState3;
        this.$progress$delegate = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        float f;
        // Each branch writes a new list, so the state receives a new value rather than a list
        // changed in place.
        if (((Boolean) this.$isSelectionMode$delegate.getValue()).booleanValue()) {
            if (((List) this.$selectedItems$delegate.getValue()).contains(Integer.valueOf(this.$index))) {
                ArrayList remainingItems = new ArrayList((List) this.$selectedItems$delegate.getValue());
                // Integer.valueOf makes this remove the element equal to the index, not the item
                // at that position; for example, [3, 1] with index 1 becomes [3].
                remainingItems.remove(Integer.valueOf(this.$index));
                this.$selectedItems$delegate.setValue(remainingItems);
            } else {
                ArrayList selectedIndex = new ArrayList((List) this.$selectedItems$delegate.getValue());
                selectedIndex.add(Integer.valueOf(this.$index));
                this.$selectedItems$delegate.setValue(selectedIndex);
            }
        } else {
            this.$selectedItems$delegate.setValue(AppUtils.arrayListOf(new Integer[]{Integer.valueOf(this.$index)}));
        }
        // Throws IndexOutOfBoundsException when $index is not below the size of the weeks list.
        NotificationDay week = (NotificationDay) ((List) this.$weeks$delegate.getValue()).get(this.$index);
        MutableFloatState mutableFloatState = this.$progress$delegate;
        Integer num = week.getTargetNotificationLimit();
        // A week with no limit sets the progress to 0, and a limit of 5 sets it to 5.0.
        if (num != null) {
            f = num.intValue();
        } else {
            f = 0.0f;
        }
        mutableFloatState.setFloatValue(f);
        return Unit.INSTANCE;
    }
}

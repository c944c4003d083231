/*
 * Resets the day selection: every index of the day list when select-all is on, otherwise only the
 * first day.
 */
package app.blocker.timelimit

import androidx.compose.runtime.MutableState
import app.schedule.DaySchedule

internal suspend fun daySelectionSync(
    selectAllDays: MutableState<Boolean>,
    days: MutableState<List<DaySchedule>>,
    selectedDays: MutableState<List<Int>>,
) {
    if (selectAllDays.value) {
        selectedDays.value = (0 until days.value.size).toMutableList()
    } else {
        selectedDays.value = mutableListOf(0)
    }
}

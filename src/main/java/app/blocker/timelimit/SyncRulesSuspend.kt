/*
 * Overlays saved rules from the UI state onto the editor's day list, writing back only when at
 * least one saved rule exists.
 */
package app.blocker.timelimit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.schedule.DaySchedule
import app.blocker.viewmodel2.GBlockerState as BlockerState

internal suspend fun syncRulesSuspend(
    uiState: State<BlockerState>,
    days: MutableState<List<DaySchedule>>,
) {
    // Copy the saved times onto the day with the same day of week, keeping the day's own name and id
    val rules = uiState.value.blackBDayList
    if (rules.isNotEmpty()) {
        val syncedDays = days.value.map { day ->
            val matchingRule = rules.firstOrNull { r ->
                r.dayCalendarIndex == day.dayCalendarIndex
            }
            if (matchingRule != null) DaySchedule(
                day.dayName,
                day.dayCalendarIndex,
                matchingRule.dayStartTime,
                matchingRule.dayEndTime,
                matchingRule.active,
                matchingRule.dayNameTwo,
                matchingRule.dayCalendarIndexTwo,
                matchingRule.dayStartTimeTwo,
                matchingRule.dayEndTimeTwo,
                matchingRule.activeTwo,
                day.minutesDayLimit
            ) else day
        }
        // The whole list is replaced, not edited in place, so the state notices the change and its
        // readers recompose.
        days.value = syncedDays.toMutableList()
    }
}

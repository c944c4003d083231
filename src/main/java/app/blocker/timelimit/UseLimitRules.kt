package app.blocker.timelimit

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.schedule.DaySchedule

/** The use-limit editor's time steps: the same carry and bounds as the time-limit editor's. */
@JvmName("adjustTime")
fun adjustUseLimitTime(minutes: MutableIntState, hours: MutableIntState, delta: Int) = adjustTime(minutes, hours, delta)

/**
 * Applies the picked hours and minutes as the daily usage limit of the days whose indices are
 * [selected]: [total] becomes hours * 60 + minutes, a positive total turns those days on with
 * that many minutes, 0 turns them off without a limit. Multi-select mode ends and the selection
 * is emptied afterwards.
 */
fun applyTimeLimit(
    hours: MutableIntState,
    minutes: MutableIntState,
    total: MutableIntState,
    days: MutableState<List<DaySchedule>>,
    multiSelect: MutableState<Boolean>,
    selected: MutableState<MutableList<Int>>,
) {
    total.intValue = hours.intValue * 60 + minutes.intValue
    val limit = total.intValue
    days.value = days.value.mapIndexed { index, day ->
        if (index in selected.value) day.withUseLimit(limit) else day
    }.toMutableList()
    if (multiSelect.value) {
        multiSelect.value = false
        selected.value.clear()
    }
}

/** The day with a daily usage limit of [minutes]: on with the limit when positive, off without one otherwise. */
fun DaySchedule.withUseLimit(minutes: Int): DaySchedule =
    copy(active = minutes > 0, minutesDayLimit = if (minutes > 0) minutes.toFloat() else null)

package app.blocker.viewmodel2

import app.schedule.DaySchedule
import java.time.DayOfWeek

/**
 * A weekday picked for loop rules as the day row the blocker stores: active all day, on the
 * Calendar index of that weekday (Sunday 1 ... Saturday 7).
 */
internal fun loopDay(day: Enum<*>): DaySchedule =
    DaySchedule(day.name, DayOfWeek.valueOf(day.name).value % 7 + 1, "", "", true, "", 0, "", "", false, null)

package app.blocker.timelimit

import app.schedule.DaySchedule
import theme.AppIcons

// The weekly rules editor reads a day row under these names; each is the stored field beside it.
internal val DaySchedule.startTime: String get() = dayStartTime
internal val DaySchedule.endTime: String get() = dayEndTime
internal val DaySchedule.dayOfWeek: Int get() = dayCalendarIndex
internal val DaySchedule.nextDayName: String get() = dayNameTwo
internal val DaySchedule.nextDayOfWeek: Int get() = dayCalendarIndexTwo
internal val DaySchedule.nextDayEnabled: Boolean get() = activeTwo
internal val DaySchedule.nextDayEndTime: String get() = dayEndTimeTwo
internal val DaySchedule.ruleId: Float? get() = minutesDayLimit

/** The drawable of an editor icon. */
internal val AppIcons.drawableRes: Int get() = resId

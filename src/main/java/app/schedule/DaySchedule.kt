/*
 * Holds one day's schedule as two parallel sets of name, calendar index, start and end time
 * strings and active flag, plus an optional minute limit. Only dayName and dayCalendarIndex are
 * read-only, and the generated equality and copy cover all eleven properties.
 */
package app.schedule

data class DaySchedule(
    val dayName: String,
    val dayCalendarIndex: Int,
    var dayStartTime: String,
    var dayEndTime: String,
    var active: Boolean,


    var dayNameTwo: String,
    var dayCalendarIndexTwo: Int,
    var dayStartTimeTwo: String,
    var dayEndTimeTwo: String,
    var activeTwo: Boolean,
    var minutesDayLimit: Float?
) {
    /**
     * Replaces the generated text and lists every property in constructor order.
     */
    override fun toString(): String {
        return "BDay(dayName=$dayName, dayCalendarIndex=$dayCalendarIndex, dayStartTime=$dayStartTime" +
                ", dayEndTime=$dayEndTime, active=$active, selected=false, dayNameTwo=$dayNameTwo" +
                ", dayCalendarIndexTwo=$dayCalendarIndexTwo, dayStartTimeTwo=$dayStartTimeTwo" +
                ", dayEndTimeTwo=$dayEndTimeTwo, activeTwo=$activeTwo, minutesDayLimit=$minutesDayLimit)"
    }
}

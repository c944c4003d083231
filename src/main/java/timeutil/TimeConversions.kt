package timeutil

/** Splits a count of minutes into whole hours and the minutes left over. */
fun Int.toHoursAndMinutes(): List<Int> = listOf(this / 60, this % 60)

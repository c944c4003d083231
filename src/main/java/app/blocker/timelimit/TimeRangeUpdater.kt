/*
 * Applies a picked hour and minute to every selected DaySchedule row. The value becomes the row's
 * start or its end, depending on which of startEnabled and endEnabled is set. Rows are edited on
 * copies and written back as a new list into rowsState, after which both flags are cleared. When
 * an end falls before its start, the row is split: the first part runs to "23:59", and a second
 * part from "00:00" is tagged with the next day taken from rows. If applyState is set and every
 * selected row now has both times, the selection is cleared and applyState is reset.
 */
package app.blocker.timelimit

import androidx.compose.runtime.MutableState
import app.schedule.DaySchedule

/**
 * Implements Function2 so it can be passed as a (String, Int) -> Unit callback. rows is only read
 * for the next day's name and calendar index at (index + 1) % 7, so it needs seven entries when
 * index 6 is selected.
 */
class TimeRangeUpdater(private val rowsState: MutableState<List<DaySchedule>>,
                       private val selectedIndices: MutableState<MutableList<Int>>,
                       private val rows: ArrayList<DaySchedule>,
                       private val startEnabled: MutableState<Boolean>,
                       private val startTimeState: MutableState<String>,
                       private val endEnabled: MutableState<Boolean>,
                       private val endTimeState: MutableState<String>,
                       private val applyState: MutableState<Boolean>
)
    : Function2<String, Int, Unit> {
    override fun invoke(hour: String, mmStr: Int) {
        // The minute is padded to two digits. For example, hour "08" with mmStr 5 gives "08:05".
        // Later comparisons are lexicographic on these strings, which matches time order only when
        // both parts are two digits.
        val mm_= mmStr.toString().padStart(2, '0')
        val selectedtime="$hour:$mm_"
        val updatedRows = rowsState.value.toMutableList()
        for (index in selectedIndices.value) {
            // Each selected row is edited on its copy() and stored back at the same index in
            // updatedRows.
            val updatedRow = rowsState.value[index].copy()
            if(startEnabled.value){
                // With several rows selected, the start is also kept in startTimeState.
                if(selectedIndices.value.size > 1){
                    startTimeState.value = selectedtime
                    updatedRow.dayStartTime = selectedtime
                } else{
                    updatedRow.dayStartTime = selectedtime
                    // A split happens only if an end already exists and the new start sorts after
                    // it. For example, end "06:00" with start "22:00" gives 22:00–23:59 plus
                    // 00:00–06:00 on the next row's day.
                    if(updatedRow.dayEndTime.isNotEmpty() && selectedtime > updatedRow.dayEndTime)
                    {
                        val previousEndTime = updatedRow.dayEndTime
                        updatedRow.active=true //if the start time secondarytext is greater than endtime Therefore we split the day into two
                        updatedRow.dayEndTime = "23:59"
                        // The modulo wraps the last day to the first, so index 6 gives 0.
                        val nextRowIndex=(index + 1) % 7
                        updatedRow.dayNameTwo = rows[nextRowIndex].dayName
                        updatedRow.dayCalendarIndexTwo = rows[nextRowIndex].dayCalendarIndex
                        updatedRow.dayStartTimeTwo = "00:00"
                        updatedRow.dayEndTimeTwo = previousEndTime
                        updatedRow.activeTwo=true
                    }
                }
            }

            if(endEnabled.value){
                if(selectedIndices.value.size > 1){
                    endTimeState.value = selectedtime
                    // Uses each row's own start, updatedRow.dayStartTime.
                    if(selectedtime < updatedRow.dayStartTime)
                    {
                        updatedRow.active=true //if the start time is greater than endtime Therefore we split the day into two
                        updatedRow.dayEndTime = "23:59"
                        val nextRowIndex=(index + 1) % 7
                        updatedRow.dayNameTwo = rows[nextRowIndex].dayName
                        updatedRow.dayCalendarIndexTwo = rows[nextRowIndex].dayCalendarIndex
                        updatedRow.dayStartTimeTwo = "00:00"
                        updatedRow.dayEndTimeTwo = selectedtime
                        updatedRow.activeTwo=true
                    }else{
                        // An end at or after the start is stored directly and any second part is
                        // cleared. With an empty start, selectedtime < "" is false, so the code
                        // lands here and active becomes false.
                        updatedRow.dayEndTime = selectedtime
                        updatedRow.active=updatedRow.dayStartTime.isNotEmpty()
                        updatedRow.activeTwo=false
                        updatedRow.dayStartTimeTwo=""
                        updatedRow.dayEndTimeTwo=""
                    }
                }else{
                    // The single-row end uses the same split rule without writing endTimeState.
                    // For example, start "22:00" with end "06:00" splits because "06:00" <
                    // "22:00".
                    if(selectedtime < updatedRow.dayStartTime)
                    {
                        updatedRow.active=true //if the start time secondarytext is greater than endtime Therefore we split the day into two
                        updatedRow.dayEndTime = "23:59"
                        val nextRowIndex=(index + 1) % 7
                        updatedRow.dayNameTwo = rows[nextRowIndex].dayName
                        updatedRow.dayCalendarIndexTwo = rows[nextRowIndex].dayCalendarIndex
                        updatedRow.dayStartTimeTwo = "00:00"
                        updatedRow.dayEndTimeTwo = selectedtime
                        updatedRow.activeTwo=true
                    }else{
                        updatedRow.dayEndTime = selectedtime
                        updatedRow.active=updatedRow.dayStartTime.isNotEmpty()
                        updatedRow.activeTwo=false
                        updatedRow.dayStartTimeTwo=""
                        updatedRow.dayEndTimeTwo=""
                    }
                }
            }

            updatedRows[index] = updatedRow
        }
        //dirty trick to recompose
        rowsState.value = updatedRows
        // Both flags are cleared so the next pick changes nothing until the caller enables start
        // or end again.
        startEnabled.value = false
        endEnabled.value = false
        if(applyState.value){//automatically clear selection in case all entires have been either clicked to go/stop-
                                                                    // Thus no need to wait the user to click the apply button.
            var actionCompleted=true
            // This reads rowsState.value, which by now holds the updated rows.
            for(index in selectedIndices.value) if(rowsState.value[index].dayStartTime.isEmpty() || rowsState.value[index].dayEndTime.isEmpty()){
                actionCompleted=false
                break
            }
            // The selected index list is cleared in place rather than assigned a new list.
            if(actionCompleted){applyState.value = false;selectedIndices.value.clear()}
        }

    }
}

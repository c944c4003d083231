package app.blocker.timelimit

import android.content.Context
import android.widget.Toast
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.schedule.TimeSlot
import com.veldelix.focs.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Represents a function that validates time ranges and updates Blocker state.
 *
 * @property repository View model responsible for managing time limit blocker state
 * @property context Android context used for resources and user messages
 */
class TimeRangeChecker(
    private val repository: GBlockerViewModel,
    private val context: Context
) : Function4<String, String, String, Int, Unit> {
    /**
     * Validates the provided time range and updates the app state if valid.
     *
     * @param startTime Start time of the range (e.g. "09:00")
     * @param endTime End time of the range (e.g. "17:00")
     * @param original Original activity text to be enhanced with the time range
     * @param index Index stored in the resulting time slot
     *
     * The function performs the following:
     * 1. Parses the start and end times
     * 2. Calculates the duration between them
     * 3. Verifies the duration is at least 2 minutes, otherwise shows a toast
     * 4. Ensures start and end times are different
     * 5. Updates the app state with the new time range information
     */
    override fun invoke(startTime: String, endTime: String, original: String, index: Int) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Parsed
        // times carry the formatter's default date, so only the clock time differs.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time1 = sdf.parse(startTime)
        val time2 = sdf.parse(endTime)
        //the time provided is valid
            if(time1!=null && time2 != null){
                val calendar1 = Calendar.getInstance()
                calendar1.time = time1
                val calendar2 = Calendar.getInstance()
                calendar2.time = time2
                // Both parsed times share the same date, so an end before the start is moved to
                // the next day. Start 22:00 with end 06:00 gives delta 480, the overnight span.
                val delta = if (calendar1.after(calendar2)) {
                    // Copy the end time and move it to the following day
                    val adjusted = calendar2.clone() as Calendar
                    adjusted.add(Calendar.DAY_OF_YEAR, 1)
                    // Calculate difference in minutes
                    (adjusted.timeInMillis - calendar1.timeInMillis) / (1000 * 60)
                } else {
                    // Calculate difference in minutes
                    (calendar2.timeInMillis - calendar1.timeInMillis) / (1000 * 60)
                }
                // Equal times give a delta of 0 and fall through to the toast.
                if(delta >=2){
                    //at least two minutes should be allocated for a specific time
                    //range

                    val timeInfo="$original ($startTime - $endTime)"
                    // index is carried into the slot unchanged.
                    val time= TimeSlot(startTime, endTime, timeInfo, index)
                    //check if the start time is different than the end time
                    if(startTime != endTime){
                        // The title, the rule type and then the slot are sent as three separate
                        // events, in this order.
                        repository.handleEvent(BlockerAction.ChangeRulesTitleInfo(timeInfo))
                        repository.handleEvent(BlockerAction.ChangeRulesType("timeRules"))
                        repository.handleEvent(BlockerAction.ChangeTimeLimitModel(time))
                    }

                }else
                {
                    // Only a too-short range reaches this message. When the time check above is
                    // false, nothing is shown.
                    val toastMlessage=context.getString(R.string.least_2_minutes_has_to_be_allocated)
                    Toast.makeText(context, toastMlessage, Toast.LENGTH_SHORT).show()
                }
            }

    }
}

package app.plans.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateWeeklyPlanCoroutine(private val viewModel: PlansViewModel) {
    suspend fun run() {
        with(viewModel) {
            val now = System.currentTimeMillis()
            val monday = StepBigPlan(appContext.getString(R.string.monday), timeStamp = now)
            // Creation times rise by one millisecond per day, giving each day a distinct, ordered
            // timestamp.
            val tuesday = StepBigPlan(appContext.getString(R.string.tuesday), timeStamp = now + 1)
            val wednesday = StepBigPlan(appContext.getString(R.string.wednesday), timeStamp = now + 2)
            val thursday = StepBigPlan(appContext.getString(R.string.thursday), timeStamp = now + 3)
            val friday = StepBigPlan(appContext.getString(R.string.friday), timeStamp = now + 4)
            val saturday = StepBigPlan(appContext.getString(R.string.saturday), timeStamp = now + 5)
            val sunday = StepBigPlan(appContext.getString(R.string.sunday), timeStamp = now + 6)
            val fixedList = listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)

            // The default is used when nothing is stored.
            val defaultFirstDay = appContext.getSharedPreferences("first_day_of_weekly", 0).getInt("FIRST_DAY_OF_WEEK", Calendar.MONDAY)
            // Map the calendar day constant (Sunday = 1 ... Saturday = 7) to its index in the Monday-first list.
            // A stored value below -5 makes startIndex negative, and drop/take then throw.
            val startIndex = (defaultFirstDay + 5) % 7

            // Rotate the week so that it starts at the configured first day
            val rotated = fixedList.drop(startIndex) + fixedList.take(startIndex)
            withContext(Dispatchers.Main) { uiState.value = uiState.value.copy(templatePlanBigStepListLiveWeekly = rotated) }
        }
    }
}

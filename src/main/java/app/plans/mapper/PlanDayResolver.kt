package app.plans.mapper

import android.content.Context
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

fun getPlanDayId(
    appContext: Context,
    plan: StepBigPlan
): Int {
    // Maps a day name to 1 (Monday) through 7 (Sunday) by comparing it with strings for the device
    // locale. A name saved in another language falls through to dayID, or 0 if that is null.
    return when (plan.stepBigName) {
        appContext.getString(R.string.monday) -> 1
        appContext.getString(R.string.tuesday) -> 2
        appContext.getString(R.string.wednesday) -> 3
        appContext.getString(R.string.thursday) -> 4
        appContext.getString(R.string.friday) -> 5
        appContext.getString(R.string.saturday) -> 6
        appContext.getString(R.string.sunday) -> 7
        else -> plan.dayID ?: 0
    }
}

/** The plan day resolver under the name its Kotlin callers use. */
object PlanDayResolver {
    fun getPlanDayId(appContext: Context, plan: StepBigPlan): Int = app.plans.mapper.getPlanDayId(appContext, plan)

    /** The day as Calendar.DAY_OF_WEEK, which the weekly alarm sets: Monday (1) is Calendar.MONDAY (2), Sunday (7) Calendar.SUNDAY (1). */
    fun dayOfWeek(appContext: Context, plan: StepBigPlan): Int = getPlanDayId(appContext, plan) % 7 + 1
}

package app.reminder

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

/**
 * Defaults apply when an argument is absent: alarmID 0, sound off, nothing completed.
 */
data class ReminderPlanState(
    val planSingle: Plan? = null,
    val sound: Boolean = false,
    val stepBigPlanSingle: StepBigPlan? = null,
    val isCompleted: Boolean = false,
    val stepBigListLive: List<StepBigPlan>? = null,
    val stepSmallPlanSingle: StepSmallPlan? = null,
    val alarmID: Int = 0
)

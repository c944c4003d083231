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
) {
    // The reminder screen and its effects read the fields under these names.
    val plan: Plan? get() = planSingle
    val stepBigPlan: StepBigPlan? get() = stepBigPlanSingle
    val stepSmallPlan: StepSmallPlan? get() = stepSmallPlanSingle
    val stepBigList: List<StepBigPlan>? get() = stepBigListLive

    companion object {
        /**
         * The copy the Java collector calls: six field values (isCompleted takes none) and a mask
         * in which a cleared bit (by field position) marks a field to replace.
         */
        @JvmStatic
        fun `copy$default`(
            state: ReminderPlanState,
            planSingle: Plan?,
            sound: Boolean,
            stepBigPlanSingle: StepBigPlan?,
            stepBigListLive: List<StepBigPlan>?,
            stepSmallPlanSingle: StepSmallPlan?,
            alarmID: Int,
            mask: Int,
        ): ReminderPlanState = state.copy(
            planSingle = if ((mask and 1) == 0) planSingle else state.planSingle,
            sound = if ((mask and 2) == 0) sound else state.sound,
            stepBigPlanSingle = if ((mask and 4) == 0) stepBigPlanSingle else state.stepBigPlanSingle,
            stepBigListLive = if ((mask and 16) == 0) stepBigListLive else state.stepBigListLive,
            stepSmallPlanSingle = if ((mask and 32) == 0) stepSmallPlanSingle else state.stepSmallPlanSingle,
            alarmID = if ((mask and 64) == 0) alarmID else state.alarmID,
        )
    }
}

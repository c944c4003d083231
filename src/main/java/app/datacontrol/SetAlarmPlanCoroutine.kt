package app.datacontrol

import alarms2.AlarmScheduler.scheduleAlarm
import alarms2.AlarmScheduler.scheduleWeeklyAlarm
import app.plans.mapper.getPlanDayId
import kotlin.collections.emptyList

internal class SetAlarmPlanCoroutine(
    private val viewModel: DataControlViewModel,
) {
    operator fun invoke() {
        val appContext = viewModel.application

        // One exception stops all remaining scheduling; alarms already set stay set and the error
        // is only printed.
        try {
            // Iterates a copy of the imported plans list read from the current UI state.
            viewModel.uiState.value.importedPlans.toList().forEach { plan ->
                val stepBigPlans = plan.stepsbigs?.let {
                    app.common.JsonConverters.jsonToStepBigPlanList(it)
                } ?: emptyList()

                stepBigPlans.forEach { stepBigPlan ->
                    stepBigPlan.stepssmall.forEach { stepSmall ->
                        if (stepSmall.reminderStatus) {
                            // Plans of type "custom" get a one-off alarm; every other type repeats
                            // weekly on the day from getPlanDayId.
                            if (plan.planType == "custom") {
                                scheduleAlarm(
                                    context = appContext,
                                    id = stepSmall.alarmID,
                                    plan = plan,
                                    stepBigPlan = stepBigPlan,
                                    stepSmallPlan = stepSmall,
                                )
                            } else {
                                val dayOfTheWeek = getPlanDayId(appContext, stepBigPlan)
                                scheduleWeeklyAlarm(
                                    context = appContext,
                                    id = stepSmall.alarmID,
                                    dayOfWeek = dayOfTheWeek,
                                    plan = plan,
                                    stepBigPlan = stepBigPlan,
                                    stepSmallPlan = stepSmall,
                                )
                            }
                        }
                    }
                }
            }
        } catch (error: Exception) {
            println("Hata ${error.localizedMessage}")
        }
    }
}

/*
 * Sets alarms for each reminder-enabled small step of the plans held in the view model's
 * uiState.importedPlans. Each plan's stepsbigs JSON is parsed into big steps, and a null string
 * counts as no steps. Plans whose planType is "custom" get an alarm from scheduleAlarm. Every
 * other plan type gets a weekly alarm on the day that getPlanDayId returns for the big step. The
 * small step's alarmID is passed as the alarm id in both cases.
 */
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

        // A plan or step that fails to parse or schedule is skipped and its error printed; the
        // remaining alarms are still set.
        try {
            // The loop runs over the list that toList builds from importedPlans as read at this
            // point.
            viewModel.uiState.value.importedPlans.toList().forEach { plan -> try {
                val stepBigPlans = plan.stepsbigs?.let {
                    app.common.JsonConverters.jsonToStepBigPlanList(it)
                } ?: emptyList()

                stepBigPlans.forEach { stepBigPlan ->
                    stepBigPlan.stepssmall.forEach { stepSmall -> try {
                        // Steps whose reminderStatus is false are passed over, and this method
                        // does nothing else with them.
                        if (stepSmall.reminderStatus) {
                            if (plan.planType == "custom") {
                                scheduleAlarm(
                                    context = appContext,
                                    id = stepSmall.alarmID,
                                    plan = plan,
                                    stepBigPlan = stepBigPlan,
                                    stepSmallPlan = stepSmall,
                                )
                            } else {
                                // The weekday comes from the big step, so big steps of one plan
                                // can fall on different days.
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
                    } catch (error: Exception) { println("Hata ${error.localizedMessage}") } }
                }
            } catch (error: Exception) { println("Hata ${error.localizedMessage}") } }
        } catch (error: Exception) {
            println("Hata ${error.localizedMessage}")
        }
    }
}

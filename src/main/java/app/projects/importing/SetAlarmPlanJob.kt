/*
 * Schedules an alarm for every small step whose reminder is on, across all plans in the current UI
 * state. Each plan's big steps are stored as JSON and parsed on every call, and a null string
 * counts as no steps. Plans of type "custom" get a one-time alarm, and any other type gets a
 * weekly alarm on a day resolved from the big step.
 */
package app.projects.importing

import app.plans.mapper.PlanDayResolver
import app.common.JsonConverters
import alarms2.AlarmScheduler

class SetAlarmPlanJob(private val viewModel: ProjectListViewModel) {

    /**
     * Runs synchronously on the caller's thread and reads the plans list once, at the start.
     */
    operator fun invoke() {
        val plan =  viewModel._uiState.value.plans
        val alarmPlanContext = viewModel.application

        for (planItem in plan) {
            val stepsBig = planItem.stepsbigs?.let { json -> JsonConverters.jsonToStepBigPlanList(json) } ?: emptyList()

            for (stepBig in stepsBig) {
                val stepsSmall = stepBig.stepssmall
                for (stepSmall in stepsSmall) {
                    // Если напоминание включено
                    if (stepSmall.reminderStatus) {
                        if (planItem.planType == "custom") {
                            // Устанавливаем разовый рбудильник
                            AlarmScheduler.scheduleAlarm(alarmPlanContext, stepSmall.alarmID, planItem, stepBig, stepSmall)
                        } else {
                            // Устанавливаем еженедельный будильник

                            // Получаем день недели
                            val dayId = PlanDayResolver.getPlanDayId(alarmPlanContext, 
                                stepBig)

                            // Запуск нового будильника с новым вычесленным днем
                            AlarmScheduler.scheduleWeeklyAlarm(
                                viewModel.application, stepSmall.alarmID, dayId, planItem, stepBig, stepSmall
                            )

                        }
                    }
                }
            }
        }
    }
}

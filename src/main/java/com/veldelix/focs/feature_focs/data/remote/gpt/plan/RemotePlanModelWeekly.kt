/*
 * Models a weekly plan as a list of days, each holding its tasks; day IDs and alarm values default
 * to null.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.plan

data class RemotePlanModelWeekly (
    val plan: List<DayPlan>,
) {
    data class DayPlan(
        val dayName: String,
        val dayID: Int? = null,
        val tasks: List<TaskPlan>,
    )

    data class TaskPlan(
        val task: String,
        val alarmValue: String? = null
    )
}

/*
 * Models a plan as a list of steps, each holding its sub-steps; day IDs and alarm values default
 * to null.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.plan

data class RemotePlanModel (
    val steps: List<StepPlan>,
) {
    data class StepPlan(
        val stepName: String,
        val dayID: Int? = null,
        val subSteps: List<SubStepPlan>,
    )

    data class SubStepPlan(
        val subStep: String,
        val alarmValue: String? = null
    )
}

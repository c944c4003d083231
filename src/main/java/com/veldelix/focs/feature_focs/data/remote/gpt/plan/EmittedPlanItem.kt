/*
 * Pairs one emitted plan entry, in either nullable plan shape, with a token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.plan

data class EmittedPlanItem(
    val stepModel: RemotePlanModel.StepPlan?,
    val weeklyModel: RemotePlanModelWeekly.DayPlan?,
    val planType: String,
    val tokenCount: Int
)

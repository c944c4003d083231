/*
 * Pairs one emitted plan title with its token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.plan

data class EmittedPlanTitle(
    val title: String,
    val tokenCount: Int
)

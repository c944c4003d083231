/*
 * One entry of ChatCompletionResponse.choices; delta and finish_reason are nullable and need null
 * checks.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class ChatCompletionChoice(
    val index: Int,
    val delta: ChatCompletionDelta?,
    val finish_reason: String?
)

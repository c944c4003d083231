/*
 * Holds one streamed choice: a delta, its index, and a nullable finish_reason.
 */
package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekStreamChoice(
    val delta: DeepSeekDelta,
    val index: Int,
    val finish_reason: String?
)

/*
 * Holds a streamed response's id, type, creation time and model, plus its list of choices.
 */
package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekStreamResponse(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val choices: List<DeepSeekStreamChoice>
)

/*
 * Holds a streamed message's metadata; content, stop_reason and stop_sequence default to null when
 * absent.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeStreamMessage(
    val id: String,
    val type: String,
    val role: String,
    val content: List<ClaudeContentResponse>? = null,
    val model: String,
    val stop_reason: String? = null,
    val stop_sequence: String? = null
)

/*
 * A full reply with its metadata and a list of ClaudeContentResponse blocks; both stop fields are
 * nullable.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeResponse(
    val id: String,
    val type: String,
    val role: String,
    val content: List<ClaudeContentResponse>,
    val model: String,
    val stop_reason: String?,
    val stop_sequence: String?
)

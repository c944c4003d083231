/*
 * The request body; temperature defaults to 1.0, stream to false and system to null.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeRequestBody(
    val model: String,
    val max_tokens: Int,
    val messages: List<ClaudeMessage>,
    val temperature: Double = 1.0,
    val stream: Boolean = false,
    val system: String? = null
)

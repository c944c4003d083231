/*
 * One stream event: only type is required, and the other four fields default to null.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeStreamResponse(
    val type: String,
    val message: ClaudeStreamMessage? = null,
    val index: Int? = null,
    val content_block: ClaudeContentBlock? = null,
    val delta: ClaudeDelta? = null
)

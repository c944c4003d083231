/*
 * A typed content block from a response; unlike ClaudeContentBlock, text is required.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeContentResponse(
    val type: String,
    val text: String
)

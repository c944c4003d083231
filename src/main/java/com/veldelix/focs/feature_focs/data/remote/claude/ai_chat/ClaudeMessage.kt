/*
 * A role-tagged message; content is typed Any, so any value type compiles here.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeMessage(
    val role: String,
    val content: Any
)

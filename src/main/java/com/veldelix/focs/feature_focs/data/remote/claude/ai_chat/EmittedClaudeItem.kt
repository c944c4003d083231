/*
 * Body text with its token count; imageURL defaults to null when not given.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class EmittedClaudeItem(
    val body: String,
    val tokenCount: Int,
    val imageURL: String? = null,
)

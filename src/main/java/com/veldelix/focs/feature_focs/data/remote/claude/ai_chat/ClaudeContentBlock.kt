/*
 * A typed content block whose text is optional and defaults to null.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeContentBlock(
    val type: String,
    val text: String? = null
)

/*
 * An image source; type, media type and data are all required.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeImageSource(
    val type: String,
    val media_type: String,
    val data: String
)

package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

// A part of a message's content: either text or an image source.
data class ClaudeContent(
    val type: String,
    val text: String? = null,
    val source: ClaudeImageSource? = null
)

package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

/**
 * content is either plain text or a list of DeepSeekContent parts.
 */
data class DeepSeekMessage(
    val role: String,
    val content: Any
)

package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekChatResponse(
    val id: String,
    val model: String,
    val usage: DeepSeekUsage?
)

package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekChatRequestBody(
    val model: String,
    val messages: List<DeepSeekMessage>,
    val temperature: Double,
    val stream: Boolean
)

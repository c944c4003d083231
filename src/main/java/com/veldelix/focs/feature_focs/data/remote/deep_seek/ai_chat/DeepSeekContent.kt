package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekContent(
    val type: String,
    val text: String? = null,
    val image_url: DeepSeekImageUrl? = null
)

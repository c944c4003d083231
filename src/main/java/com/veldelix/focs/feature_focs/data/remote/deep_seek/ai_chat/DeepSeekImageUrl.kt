package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekImageUrl(
    val url: String
)

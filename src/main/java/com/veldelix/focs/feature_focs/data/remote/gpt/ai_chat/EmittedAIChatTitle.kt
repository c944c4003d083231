/*
 * Pairs a chat title with a token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat

data class EmittedAIChatTitle(
    val title: String,
    val tokenCount: Int
)

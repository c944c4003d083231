/*
 * Pairs a body with a token count and an optional image URL that defaults to null.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat

data class EmittedAIChatItem(
    val body: String,
    val tokenCount: Int,
    val imageURL: String? = null
)

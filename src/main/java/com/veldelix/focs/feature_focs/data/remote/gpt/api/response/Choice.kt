/*
 * Pairs one message with its finish reason string and index in the choices list.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class Choice(
    val message: MessageContent,
    val finish_reason: String,
    val index: Int
)

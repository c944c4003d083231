/*
 * One chat message pairing a role with a single plain-text content string.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class Message(
    val role: String,
    val content: String
)

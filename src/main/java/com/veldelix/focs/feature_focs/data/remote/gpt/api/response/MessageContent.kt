/*
 * Holds a message's role and text content as two non-null strings.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class MessageContent(
    val role : String,
    val content: String
)

/*
 * Partial message fragment; role and content are both nullable, so callers must check each.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class ChatCompletionDelta(
    val role: String?,
    val content: String?
)

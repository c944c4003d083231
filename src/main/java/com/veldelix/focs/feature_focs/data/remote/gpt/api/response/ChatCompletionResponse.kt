/*
 * Top-level completion response whose choices list holds ChatCompletionChoice entries.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class ChatCompletionResponse(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val system_fingerprint: String,
    val choices: List<ChatCompletionChoice>,
)

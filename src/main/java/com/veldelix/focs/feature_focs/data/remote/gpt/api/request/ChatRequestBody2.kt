/*
 * Has the same request fields as ChatRequestBody except max_tokens, with messages typed as
 * Message2.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class ChatRequestBody2(
    val model: String,
    val messages: List<Message2>,
    val temperature: Double,
    val top_p: Int = 1,
    val frequency_penalty: Int = 0,
    val presence_penalty: Int = 0,
    val response_format: Map<String, String>,
    val stream: Boolean,
)

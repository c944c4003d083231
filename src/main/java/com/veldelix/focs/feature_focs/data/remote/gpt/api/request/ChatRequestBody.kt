/*
 * Holds a chat completion request: model, messages, sampling settings, a max_tokens cap, a
 * response format map and a stream flag.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class ChatRequestBody(
    val model: String,
    val messages: List<Message>,
    val temperature: Double,
    val max_tokens: Int,
    val top_p: Int = 1,
    val frequency_penalty: Int = 0,
    val presence_penalty: Int = 0,
    val response_format: Map<String, String>,
    val stream: Boolean,
)

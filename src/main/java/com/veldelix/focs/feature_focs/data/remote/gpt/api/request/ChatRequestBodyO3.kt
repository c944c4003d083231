/*
 * Mirrors ChatRequestBody2 but holds MessageO3 entries; top_p defaults to 1 and both penalties to
 * 0.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class ChatRequestBodyO3(
    val model: String,
    val messages: List<MessageO3>,
    val temperature: Double,
    val top_p: Int = 1,
    val frequency_penalty: Int = 0,
    val presence_penalty: Int = 0,
    val response_format: Map<String, String>,
    val stream: Boolean,
)

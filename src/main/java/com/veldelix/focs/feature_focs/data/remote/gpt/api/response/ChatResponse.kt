/*
 * Holds one chat reply: id, object, created, model, usage, choices, and nullable error and warning
 * texts.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class ChatResponse(
    val id: String,
    val `object`: String,
    val created: Int,
    val model: String,
    val usage: Usage,
    val choices: List<Choice>,
    val error: String?,
    val warning: String?
)

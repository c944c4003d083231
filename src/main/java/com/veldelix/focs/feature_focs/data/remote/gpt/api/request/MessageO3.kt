/*
 * Same shape as Message2, but its content list holds Content03 entries instead.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class MessageO3(
    val role: String,
    val content: List<Content03>
)

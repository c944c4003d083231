/*
 * Chat message whose content is a list of Content entries rather than one string.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class Message2(
    val role: String,
    val content: List<Content>
)

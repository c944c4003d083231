/*
 * One message content part: a type string with optional text or image_url, both null by default.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class Content(
    val type: String,
    val text: String? = null,
    val image_url: ImageUrl? = null
)

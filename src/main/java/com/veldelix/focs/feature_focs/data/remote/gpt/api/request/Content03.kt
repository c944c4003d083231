/*
 * Like Content, but holds only a type and optional text, with no image field.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class Content03(
    val type: String,
    val text: String? = null,
)

/*
 * Wraps a single url string; same shape as DallEImageData but a separate type.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class ImageUrl(
    val url: String
)

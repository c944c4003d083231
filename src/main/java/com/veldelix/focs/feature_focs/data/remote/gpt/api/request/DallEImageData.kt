package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

/**
 * Holds one generated image's url; no other image fields are parsed.
 */
data class DallEImageData(
    val url: String
)

/*
 * Image request body: model and prompt are required, quality defaults to "standard", and n to one.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class DallERequestBody(
    val model: String,
    val prompt: String,
    val size: String? = null,
    val quality: String? = "standard",
    val n: Int? = 1,
)

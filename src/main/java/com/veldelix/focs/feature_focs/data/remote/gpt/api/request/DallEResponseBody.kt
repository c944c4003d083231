/*
 * Image response: a created timestamp plus a list of DallEImageData, each holding one url.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.request

data class DallEResponseBody(
    val created: Long,
    val data: List<DallEImageData>
)

/*
 * A partial update whose fields all default to null; Gson reads the JSON key type into deltaType.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

import com.google.gson.annotations.SerializedName

data class ClaudeDelta(
    @SerializedName("type")
    val deltaType: String? = null,
    val text: String? = null,
    val stop_reason: String? = null,
    val stop_sequence: String? = null
)

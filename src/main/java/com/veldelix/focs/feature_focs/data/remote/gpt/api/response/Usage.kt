/*
 * Holds three token counts for one reply: prompt, completion and total.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api.response

data class Usage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int
)

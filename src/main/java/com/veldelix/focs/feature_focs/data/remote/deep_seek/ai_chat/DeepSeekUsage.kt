/*
 * Holds three token counts: prompt, completion and their total.
 */
package com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat

data class DeepSeekUsage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int
)

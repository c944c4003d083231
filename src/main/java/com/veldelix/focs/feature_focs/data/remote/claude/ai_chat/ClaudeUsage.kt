/*
 * Input and output token counts, both required non-null Ints.
 */
package com.veldelix.focs.feature_focs.data.remote.claude.ai_chat

data class ClaudeUsage(
    val input_tokens: Int,
    val output_tokens: Int,
)

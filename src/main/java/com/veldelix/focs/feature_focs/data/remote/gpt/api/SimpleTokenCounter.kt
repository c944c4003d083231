/*
 * Approximates a token count as the number of whitespace-separated pieces.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api

class SimpleTokenCounter {
    fun countTokens(text: String): Int {
        // Runs of whitespace count as one separator, so "a  b" gives 2, while an empty string
        // still gives 1.
        val tokens = text.split(Regex("\\s+"))
        return tokens.size
    }
}

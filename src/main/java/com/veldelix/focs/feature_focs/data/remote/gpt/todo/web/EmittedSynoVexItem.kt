/*
 * Holds an optional summary and probability text plus an integer token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.todo.web

data class EmittedSynoVexItem(
    val summary: String?,
    val probability: String?,
    val tokenCount: Int,
)

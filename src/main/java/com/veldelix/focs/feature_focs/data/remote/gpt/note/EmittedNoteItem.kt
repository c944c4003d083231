/*
 * Pairs a note body string with an integer token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.note

data class EmittedNoteItem(
    val body: String,
    val tokenCount: Int
)

/*
 * Pairs a note title string with an integer token count.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.note

data class EmittedNoteTitle(
    val title: String,
    val tokenCount: Int
)

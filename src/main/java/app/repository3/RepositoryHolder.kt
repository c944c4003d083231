/*
 * Keeps a NoteStore in a private constructor property and exposes no members.
 */
package app.repository3

import app.todo.notes.NoteStore

class RepositoryHolder(
    private val repository: NoteStore,
)

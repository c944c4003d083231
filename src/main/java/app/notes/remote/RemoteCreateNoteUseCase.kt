package app.notes.remote

import notes.NoteRepository

class RemoteCreateNoteUseCase(
    val repository: NoteRepository,
) {
    // Set once the stream has finished; stops the read loop.
    var done = false
    /**
     * Both stream readers clear this when their stream ends.
     */
    val buffer = StringBuilder()


}

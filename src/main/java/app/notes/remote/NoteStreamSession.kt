package app.notes.remote

/** The session that streams AI notes, under the name NoteViewModel takes it by. */
typealias NoteStreamSession = RemoteCreateNoteUseCase

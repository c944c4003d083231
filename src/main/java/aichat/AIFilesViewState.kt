package aichat

/** The files state under the name the AI chat's file pages take it by. */
typealias AIFilesViewState = app.chat.events.FilesState

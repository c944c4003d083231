package app.json

/**
 * The notes' import writer that NoteViewModel takes through its constructor. NoteViewModel calls
 * none of its members.
 */
class NoteImportWriter

package todo

/** A note written on a file (its [fileUri]) from the file card, to go into the open to-do. */
data class FileTodoNote(val title: String, val description: String, val fileUri: String)

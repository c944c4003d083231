package todo

import android.content.Context

/** The to-do events the file card sends. */
object TodoEvent {
    /** Adds [notes] on files to the open to-do. */
    data class AddToFiles(val notes: List<FileTodoNote>, val context: Context, val isUserPremium: Boolean)
}

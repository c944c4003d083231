@file:JvmName("DataControlStateCopies")

package app.datacontrol

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.user.User

// The state changes the data-control continuations make; Java cannot name copy's arguments.

fun DataControlState.withImportUri(uri: Uri) = copy(importUriSingle = uri)

fun DataControlState.withFeedbackCompleted() =
    copy(deleteAccountFeedBackProcessing = false, deleteAccountFeedBackCompleted = true)

fun DataControlState.withFeedbackStopped() = copy(deleteAccountFeedBackProcessing = false)

fun DataControlState.withExportEncrypted(encrypted: Boolean) = copy(exportEncryptedSignal = encrypted)

/** A new export starts from empty lists, with no file, path or finished export left over. */
fun DataControlState.withExportSignal(signal: Boolean) = copy(
    exportSignal = signal, isExporting = false, fcFileSingle = null, exportFilePath = "", exportCompleted = false,
    exportProjectList = emptyList(), exportTodoList = emptyList(), exportNoteList = emptyList(),
    exportPlanList = emptyList(), exportAIChatList = emptyList(),
)

fun DataControlState.withUser(user: User?) = copy(user = user)

fun DataControlState.withUserError(message: String) = copy(user = null, error = message)

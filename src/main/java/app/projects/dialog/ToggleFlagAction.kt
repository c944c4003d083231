package app.projects.dialog

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

/** The confirm dialog's confirm: closes it and opens the feedback step that leads to deleting the account. */
@Suppress("UNUSED_PARAMETER")
fun ToggleFlagAction(viewModel: FileImportViewModel, expanded: MutableState<Boolean>, activity: Activity) {
    expanded.value = false
    viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackSignal(true))
}

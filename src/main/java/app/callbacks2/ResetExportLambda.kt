package app.callbacks2

import android.net.Uri
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

class ResetExportLambda(private val viewModel: FileImportViewModel, private val comparator: Int) : () -> Unit {
    override fun invoke() {
        when (comparator) {
            0 -> viewModel.apply {
                onEvent(FileImportEvent.DeleteAccountFeedBackSignal(backUpForAccount = false))
                onEvent(FileImportEvent.Vacuum)
                onEvent(FileImportEvent.ResetImportUri(Uri.EMPTY))
            }
            else -> viewModel.onEvent(FileImportEvent.ChangeExportDialogVisibility(true))
        }
    }
}

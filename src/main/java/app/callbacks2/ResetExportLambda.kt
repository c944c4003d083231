package app.callbacks2

import android.net.Uri
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

class ResetExportLambda(private val viewModel: FileImportViewModel, private val comparator: Int) : () -> Unit {
    override fun invoke() {
        when (comparator) {
            0 -> viewModel.apply {
                onEvent(FileImportEvent.DeleteAccountFeedBackSignal(signal = false))
                onEvent(FileImportEvent.Vacuum)
                onEvent(FileImportEvent.ChangeImportUri(Uri.EMPTY))
            }
            else -> viewModel.onEvent(FileImportEvent.ExportFCSignal(true))
        }
    }
}

/**
 * Closing the restore dialog (the app's restore sheet calls it dismissImport): the dialog
 * closes, then kind 0 closes the feedback dialog, compacts the databases (FileImportEvent.Vacuum)
 * and forgets the picked file.
 */
fun FileImportViewModel.dismissImport() {
    onEvent(FileImportEvent.ImportFCSignal(false))
    ResetExportLambda(this, 0)()
}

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

package app.handlers

import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

/** The data-control import row: kind 3 opens the dialog that restores a backup. */
class ViewModelHandler(private val viewModel: FileImportViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) viewModel.onEvent(FileImportEvent.ImportFCSignal(true))
    }
}

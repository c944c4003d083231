package app.actions

import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

/** The data-control premium row: kind 4 opens the backup (export) dialog, which offers the subscription to those without one. */
class ViewModelAction(private val viewModel: FileImportViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) viewModel.onEvent(FileImportEvent.ExportFCSignal(true))
    }
}

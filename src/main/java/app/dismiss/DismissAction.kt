package app.dismiss

import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

/** Dismisses a data-control dialog: kind 3 closes the subscription dialog by clearing the hanging signal it shows for. */
class DismissAction(private val viewModel: FileImportViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) viewModel.onEvent(FileImportEvent.HangingSignal(false))
    }
}

package app.callbacks2

import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel

/** The data-control account row: kind 1 opens the feedback dialog that comes before deleting the account. */
class DataControlAction(private val viewModel: FileImportViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.onEvent(FileImportEvent.DeleteAccountFeedBackSignal(true))
    }
}

/*
 * Writes the given record by upserting it through the view model's updateUseCase.
 */
package app.blocker9

import app.data.files.FileRecord

class UpdateNBlocker(private val viewModel: BlockerViewModel, private val blocker: FileRecord) {

    suspend fun execute() {
        viewModel.updateUseCase.upsert(blocker)
    }
}

/*
 * Writes the given record by upserting it through the view model's fetchUseCase.
 */
package app.blocker9

import app.data.files.FileRecord

class InsertNBlocker(private val viewModel: BlockerViewModel, private val blocker: FileRecord) {

    suspend fun execute() {
        viewModel.fetchUseCase.upsert(blocker)
    }
}

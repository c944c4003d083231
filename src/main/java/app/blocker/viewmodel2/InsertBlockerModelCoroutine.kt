/*
 * Passes one settings object to the view model's blocker use case. run suspends until execute
 * returns.
 */
package app.blocker.viewmodel2

import app.schedule.StoredSettings

class InsertBlockerModelCoroutine(private val viewModel: GBlockerViewModel, private val blockerModel: StoredSettings) {

    suspend fun run() {
        viewModel.blockerUseCase.execute(blockerModel)
    }
}

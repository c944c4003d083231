/*
 * Forwards a settings object, which may be null, to the update use case. run passes null through
 * unchecked, so execute handles it.
 */
package app.blocker.viewmodel2

import app.schedule.StoredSettings

class UpdateBlockModelCoroutine(
    private val viewModel: GBlockerViewModel,
    private val blockerModel: StoredSettings?
) {
    suspend fun run() {
        viewModel.updateBlockModelUseCase.execute(blockerModel)
    }
}

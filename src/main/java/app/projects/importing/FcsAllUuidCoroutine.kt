/*
 * Collects each value from getAllFcsUuid and runs FcsUuidResultEffect with it on the Main
 * dispatcher. The call suspends until the flow completes.
 */
package app.projects.importing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FcsAllUuidCoroutine(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        viewModel.getCacheUseCase.getAllFcsUuid().collect { fcsSuid ->
            withContext(Dispatchers.Main) {
                (FcsUuidResultEffect(fcsSuid, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}

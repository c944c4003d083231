/*
 * Collects the flow returned by createCancelDialog from the sync repository and runs
 * SubscriptionResultEffect on the main dispatcher for each emitted state, with no network check.
 */
package app.projects.importing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionsLoader(private val viewModel: ProjectListViewModel) {

    suspend fun load() {
        val syncUseCase = viewModel.getSyncUseCase.repository
        val userSubs = syncUseCase.createCancelDialog()

        userSubs.collect { state ->
            withContext(Dispatchers.Main) {
                (SubscriptionResultEffect(state, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
        }
    }
}

/*
 * Collects the user flow from the mapper's repository when online at start, and runs each result
 * through runJob as a UserResultCoroutine on the main dispatcher.
 */
package app.plans.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class GetUserCollector(
    private val viewModel: PlansViewModel,
) {

    suspend fun collect() {
        // The online flag is read only once, so later connectivity changes do not stop collection.
        val isOnline = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        if (!isOnline) return

        viewModel.planMapper.repository
            .getUser()
            .collect { result ->
                withContext(Dispatchers.Main) { viewModel.runJob(UserResultCoroutine(result, viewModel, null)) }
            }
    }
}

/*
 * Takes each plan-list Resource from a flow and applies it to the view model's uiState. It holds
 * the view model's dispatcherProvider lock and runs the update on the main dispatcher.
 */
package app.todo.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PlansFlowCollector(
    private val viewModel: TodoListViewModel,
): FlowCollector<Resource<List<Plan>>> {

    override suspend fun emit(value: Resource<List<Plan>>) {
        // ProjectBlockFlowCollector takes this same lock, so the two collectors never interleave
        // their read-copy-write of uiState.
        viewModel.dispatcherProvider.withLock {
            withContext(Dispatchers.Main) {
                PlansStateUpdater(viewModel, value).update()
            }
        }
    }
}

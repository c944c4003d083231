/*
 * Runs the plans flow for one project and passes each emitted value to a PlansFlowCollector; fetch
 * suspends until that flow completes.
 */
package app.todo.viewmodel

import app.plans.flow.GetPlansSuspendLambda
import kotlinx.coroutines.flow.flow

class PlansProjectFetcher(
    private val viewModel: TodoListViewModel,
    private val projectId: String,
) {
    suspend fun fetch() {
        GetPlansSuspendLambda(viewModel.setMovePlansCheckBox, projectId)()
            .collect(PlansFlowCollector(viewModel))
    }
}

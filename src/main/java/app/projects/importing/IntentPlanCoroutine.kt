/*
 * Looks up a plan by id and, when the lookup succeeds with a plan, flags the UI to start a plan
 * intent. Error and Loading results leave the state untouched, and the state write runs on the
 * main thread.
 */
package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentPlanCoroutine(private val viewModel: ProjectListViewModel, private val id: Int) {
    suspend operator fun invoke() {
        when (val result = viewModel.getTodosUseCase.getPlan(id)) {
            is Resource.Error, is Resource.Loading -> {}
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    IntentPlanStateCoroutine(viewModel, result).invoke()
                }
            }
        }
    }

    class IntentPlanStateCoroutine(private val viewModel: ProjectListViewModel, private val result: Resource.Success<Plan>) {
        operator fun invoke() {
            // If the plan is null, this returns before the copy, so intentStartSignal is never set
            // without an intentPlan.
            viewModel.uiState.value = viewModel.uiState.value.copy(intentStartSignal = true, intentPlan = result.data ?: return, intentType = "plan")
        }
    }
}

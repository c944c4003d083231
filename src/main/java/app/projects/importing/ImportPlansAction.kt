/*
 * Copies each Plan into the target project under a new id, then inserts and reloads each copy
 * concurrently and collects the reloaded plans. A plan is kept only when both calls return
 * Resource.Success with non-null data; any other result drops it without notice. Once all are
 * done, the collected plans are published in uiState on the main thread, and FcoinLimitProvider is
 * then started on an IO coroutine.
 */
package app.projects.importing

import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportPlansAction(
    val scope: CoroutineScope,
    val position: Long,
    val plans: List<Plan>,
    val projectId: Long,
    val viewModel: ProjectListViewModel
) {

    suspend fun execute() {
        val importedPlans = mutableListOf<Plan>()

        var entityIdCounter = position
        // Ids are counted from position in list order before the coroutines start, so position 0
        // with two plans gives ids 1 and 2.
        val jobs = plans.map { plans ->
            val entityId = ++entityIdCounter
            scope.async {
                val plansCopied = Plan(
                    plans.planName,
                    plans.planType,
                    plans.cleaned,
                    plans.archive,
                    plans.colorRandom,
                    plans.delayed,
                    plans.pin,
                    plans.encrypted,
                    projectId.toString(),
                    plans.projectName,
                    entityId,
                    plans.stepsbigs
                )
                // Insert the plan, then reload it by the id the insert returned.
                val plan = viewModel.getPasswordUseCase.fetchDuration(plansCopied)
                if (plan is Resource.Success) {
                    plan.data?.let {
                        val plan = viewModel.getTodosUseCase.getPlan(it.toInt())
                        if (plan is Resource.Success) {
                            plan.data?.let {
                                importedPlans.add(it)
                                viewModel.selectionFlow.value += 1

                            }
                        }

                    }


                }
            }
        }

        jobs.awaitAll()

        // uiState is written only after awaitAll returns, so it holds every plan that came back.
        // The follow-up launch runs in viewModelScope, not in the scope passed in.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(importedPlans = importedPlans)

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FcoinLimitProvider(viewModel)
            }

        }
    }
}

/*
 * Imports a list of plans in parallel by copying each one into a new Plan under the given parent
 * with its own timestamp, inserting it through the import use case and reading the stored row
 * back. importedPlans is cleared first, and currentImportTaskSize rises on the main thread for
 * each plan read back. After every insert finishes, the collected plans are published and
 * finishImport runs on the view model's scope.
 */
package app.datacontrol

import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * startCount seeds the timestamps and parentId becomes each new plan's projectID.
 */
class ImportPlanJob ( private  val startCount : Long ,
                      private  val viewModel : DataControlViewModel,
                      private  val parentId : Long?,
                      private  val plansToImport : ArrayList<Plan>
){
    suspend operator fun invoke (scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(importedPlans = listOf())
        }

        val plans: ArrayList<Plan> = arrayListOf()
        var count: Long = startCount

        val deferredList = plansToImport.map { pa ->
            val stamp = ++count
            scope.async {
                val pl = Plan(
                    planName = pa.planName,
                    planType = pa.planType,
                    cleaned = pa.cleaned,
                    archive = pa.archive,
                    colorRandom = pa.colorRandom,
                    delayed = pa.delayed,

                    pin = pa.pin,
                    encrypted = pa.encrypted,
                    projectID = parentId?.toString() ?: "",
                    projectName = pa.projectName,
                    timeStamp = stamp,
                    stepsbigs = pa.stepsbigs
                )
                val inserted = viewModel.importUseCase.fetchDuration(plan = pl)
                // A result other than Success leaves the plan out of both the list and the
                // counter.
                if (inserted is Resource.Success) {
                    // The insert returns the new row id; the stored plan is read back by it
                    val idToGet = inserted.data?.let { id ->
                        viewModel.feedbackUseCase.getPlan(
                            id = id.toInt(),
                        )
                    }
                    if (idToGet != null) {
                        run {
                            // Coroutines can finish on different threads, so adds are locked; the
                            // list ends in completion order, not input order.
                            synchronized(plans) { plans.add(idToGet) }
                            withContext(Dispatchers.Main) {
                                viewModel.uiState.value = viewModel.uiState.value.copy(
                                    currentImportTaskSize = viewModel.uiState.value.currentImportTaskSize + 1
                                )
                            }
                        }
                    }
                }
            }
        }

        // awaitAll rethrows the first failed insert.
        deferredList.awaitAll()

        withContext(Dispatchers.Main) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(importedPlans = plans)

            // The job is not awaited, so invoke returns before finishImport ends.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                finishImport(viewModel)
            }
        }
    }


}

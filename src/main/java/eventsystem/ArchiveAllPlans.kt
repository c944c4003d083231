/*
 * Sets the UI state flags on the main dispatcher, then concurrently archives each plan listed in
 * archivedPlans, passes it to createNoteUseCase and cancels its alarm, calling closeEventSignal
 * once all finish.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.archiveAllPlans(
    archivePlans: List<Plan>,
    viewModel: EventSystemViewModel,
    archivedPlans: List<String>
) {
    withContext(Dispatchers.Main) {
        viewModel._uiState.value =
            viewModel._uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
    }

    archivePlans.map { plan ->
        async {
            val isArchived = archivedPlans.contains(plan.id.toString())
            if (isArchived) {
                plan.archive = true
                viewModel.createNoteUseCase(plan)
                viewModel.errorCounter.value = viewModel.errorCounter.value + 1
                    // A null id throws here after the plan was already passed on and counted;
                    // awaitAll then rethrows, so closeEventSignal is skipped.
                    viewModel.launchAlarmCancel(plan.id!!)

            }
        }
    }.awaitAll()



    viewModel.closeEventSignal()

}

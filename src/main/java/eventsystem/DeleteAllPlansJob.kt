package eventsystem

import app.notification.NotificationCanceller
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Marks each selected plan cleaned, saves it, then cancels its alarm and notification. Plans whose
 * id string is not in ids are left untouched.
 */
class DeleteAllPlansJob(
    private val plans: List<Plan>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {
    suspend fun execute(scope: CoroutineScope) {

        // Progress flags are set on Main before any plan work starts, so the deleting state shows
        // first.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                deleteStatusAnimation = true,
                transactionActive = true
            )
        }

        // awaitAll below rethrows the first failure, and closeEventSignal is then never reached.
        val jobs = plans.map { plan ->
            scope.async {
                val pid = plan.id.toString()

                // step 1: skip if not included
                if (ids.contains(pid)) {

                    // step 2: mark cleaned = true and save it
                    plan.cleaned = true

                    viewModel.updatePlanUseCase(plan)
                    viewModel.errorCounter.value++


                    // step 3: cancel alarm
                    viewModel.launchAlarmCancel(plan.id!!)


                    // step 4: cancel notification
                    NotificationCanceller.cancelNotification(viewModel.appContext, plan.id!!.toString())

                }
            }
        }

        // wait for all to finish
        jobs.awaitAll()

        // 5) single UI signal when ALL plans finished
        viewModel.closeEventSignal()
    }
}

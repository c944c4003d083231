package app.reminder

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope

/** Saves the plan with its completed step; the view model marks the reminder completed on success. */
class UpdatePlanCoroutine(
    private val viewModel: ReminderPlanViewModel,
    private val plan: Plan
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePlan(plan)
}

/*
 * Moves one big step a single position up or down in the view model's live list, holding
 * idGenerator's lock while reading, swapping and publishing the new list.
 */
package app.plans.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import java.util.Collections
import kotlinx.coroutines.sync.withLock

class MoveBigPlanCoroutine(
    private val viewModel: PlansViewModel,
    private val plan: StepBigPlan,
    private val moveUp: Boolean
) {
    suspend fun run() {
        with(viewModel) {
            idGenerator.withLock {
                val list = uiState.value.planBigStepListLive.toMutableList()
                // Found by equality; when the plan is absent (-1), the state is left untouched.
                val index = list.indexOf(plan)
                if (index != -1) {
                    // Leave the list as it is when the plan is already at the edge it would move past
                    val newIndex = if (moveUp && index > 0) index - 1
                    else if (!moveUp && index < list.size - 1) index + 1
                    else return

                    // For example, index 2 moving up swaps positions 2 and 1.
                    Collections.swap(list, index, newIndex)
                    uiState.value = uiState.value.copy(planBigStepListLive = list)
                }
            }
        }
    }
}

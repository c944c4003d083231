/*
 * Unmarks every big step and all its small steps, then republishes the list on the main thread,
 * but only when planSingle is set.
 */
package app.plans.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetPlansCoroutine(private val viewModel: PlansViewModel) {
    suspend fun run() {
        with(viewModel) {
            if (uiState.value.planSingle != null) {
                val list = uiState.value.planBigStepListLive.toMutableList()
                // The copied list shares its step objects, so these flags also change on the steps
                // in the current state.
                list.forEach {
                    it.done = false
                    it.stepssmall.forEach {
                        it.isCompleted = false
                    }
                }
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(planBigStepListLive = list)
                }
            }
        }
    }
}

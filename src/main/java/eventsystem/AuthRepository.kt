package eventsystem

import kotlinx.coroutines.flow.combine

/**
 * Publishes the four counters into the state while the view model lives: the items done
 * (errorCounter) of the items selected (retryCounter) as the task progress, and the steps done
 * (pendingCounter) of the steps started (totalCounter) as the reel progress.
 */
internal suspend fun AuthRepository(viewModel: EventSystemViewModel) {
    combine(
        viewModel.totalCounter, viewModel.pendingCounter, viewModel.retryCounter, viewModel.errorCounter
    ) { steps, stepsDone, items, itemsDone ->
        intArrayOf(steps, stepsDone, items, itemsDone)
    }.collect { (steps, stepsDone, items, itemsDone) ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            maxTaskSize = items,
            currentTaskSize = itemsDone,
            maxReelTaskSize = steps,
            currentReelTaskSize = stepsDone
        )
    }
}

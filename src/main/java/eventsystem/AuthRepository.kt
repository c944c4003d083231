package eventsystem

import kotlinx.coroutines.flow.combine

/**
 * Publishes the four counters into the state while the view model lives: totalCounter and
 * pendingCounter are the steps started and done, retryCounter and errorCounter the items to do and
 * the items done.
 */
internal suspend fun AuthRepository(viewModel: EventSystemViewModel) {
    combine(
        viewModel.totalCounter, viewModel.pendingCounter, viewModel.retryCounter, viewModel.errorCounter
    ) { total, pending, items, done ->
        intArrayOf(total, pending, items, done)
    }.collect { (total, pending, items, done) ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            maxTaskSize = total,
            currentTaskSize = pending,
            maxReelTaskSize = items,
            currentReelTaskSize = done
        )
    }
}

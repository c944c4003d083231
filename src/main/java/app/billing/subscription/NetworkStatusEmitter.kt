/*
 * Stores each network emission in UI state and, when the value is true, launches a user fetch on
 * IO whose Job is kept in userJob.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusEmitter<T>(private val viewModel: SubscriptionViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Boolean value throws ClassCastException before the state changes.
        val result = value as Boolean
        // State is written before the launch, so GetUserCollector's network check sees this
        // emission's value.
        viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = result)
        // Each true emission launches a user fetch, cancelling any earlier one still running.
        if (result) {
            viewModel.userJob?.cancel()
            viewModel.userJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                GetUserCollector(viewModel).invoke()
            }
        }
    }
}

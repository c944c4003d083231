/*
 * Returns the network status flag from the view model's current UI state.
 */
package app.plans.viewmodel

internal class CheckUserLimitNetworkStatusCoroutine(private val viewModel: PlansViewModel){
    suspend operator fun invoke(): Boolean = viewModel.uiState.value.networkStatus
}

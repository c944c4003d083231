/*
 * Copies the spent amount from the given action, cast to Int, into the UI state's fCoinSpentUI
 * field.
 */
package app.plans.viewmodel

internal class UpdateUserStateCoroutine(
    private val viewModel: PlansViewModel,
    private val currentSpent: DispatchedAction
) {
    operator fun invoke(){
        viewModel.uiState.value = viewModel.uiState.value.copy(fCoinSpentUI = currentSpent() as Int)
    }
}

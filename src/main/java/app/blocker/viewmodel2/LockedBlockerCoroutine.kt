/*
 * Charges the locked-blocker price against the current user's coin balance. The UI state is marked
 * as a locked blocker only when the update reports success.
 */
package app.blocker.viewmodel2

import app.common.Resource

class LockedBlockerCoroutine(private val viewModel: GBlockerViewModel) {
    suspend fun run() {
        val state = viewModel.uiState.value
        val user = state.user ?: return
        // With no rules the price is 0, so the user is saved unchanged. For example, 50 coins and
        // a price of 20 give 30.
        val lockedPrice = state.rules?.lockedBlockerPrice ?: 0
        val updatedUser = user.copy(currentFCoin = user.currentFCoin - lockedPrice)
        val result = viewModel.dataStore.repository.updateUser(updatedUser)

        if (result is Resource.Success) {
            viewModel.uiState.value = viewModel.uiState.value.copy(lockedBlocker = true)
        }
    }
}

/*
 * Sends a new wallet address to the repository behind the view model's analyticsTracker. The
 * outcome is written into the view model's ui state as a success or error message, and a Loading
 * result leaves the state unchanged.
 */
package app.earnings.viewmodel

import app.common.Resource

class BitcoinAddressUpdateCoroutine(
    private val viewModel: EarningsCenterViewModel,
    private val walletAddress: String
) {
    suspend fun run() {
        val currentState = viewModel.uiState

        // Requires repo to be an ArchiveRepository, or the cast throws. The state is read after
        // the call returns, so each copy starts from the latest value.
        when (val result = (viewModel.analyticsTracker.repo as app.user.repository.ArchiveRepository).updateBitcoinWalletAddress(walletAddress)) {
            is Resource.Success -> {
                currentState.value = currentState.value.copy(
                    success = "Bitcoin wallet address updated successfully"
                )
            }

            is Resource.Error -> {
                currentState.value = currentState.value.copy(
                    error = result.message ?: "Error"
                )
            }

            is Resource.Loading -> {

            }
        }
    }
}

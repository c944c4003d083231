package app.earnings.viewmodel

import app.common.Resource

class BitcoinAddressUpdateCoroutine(
    private val viewModel: EarningsCenterViewModel,
    private val walletAddress: String
) {
    suspend fun run() {
        val currentState = viewModel.uiState

        // A Loading result leaves the UI state untouched. Success sets only successMessage, and
        // Error sets only error, falling back to "Error" when there is no message.
        when (val result = viewModel.analyticsTracker.repository.updateBitcoinWalletAddress(walletAddress)) {
            is Resource.Success<Unit> -> {
                currentState.value = currentState.value.copy(
                    successMessage = "Bitcoin wallet address updated successfully"
                )
            }

            is Resource.Error<Unit> -> {
                currentState.value = currentState.value.copy(
                    error = result.message ?: "Error"
                )
            }

            is Resource.Loading<Unit> -> {

            }
        }
    }
}

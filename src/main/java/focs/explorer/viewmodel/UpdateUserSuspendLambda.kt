/*
 * Deducts FCoins for the view model's current user once spending is active, either by reporting
 * the limit as usage for non-hanging Zenith subscribers or by lowering the stored balance. It
 * writes the deduction amount into uiState on the Main dispatcher, calls one repository, and
 * clears the timer and pending flag only on success.
 */
package focs.explorer.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateUser(viewModel: FocsExplorerViewModel) {
    val currentState = viewModel.uiState.value
    // Nothing happens without a user or an active spend.
    val userDetails = currentState.user ?: return
    val spentFCoin = currentState.spentActive
    if (!spentFCoin) return
    // Each call recomputes the limit rather than capturing it once.
    val getFcoinLimit: () -> Int = { viewModel.calculateFcoinLimit() }
    val initialCount = 0
    val rate = 0.1
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(fcoinAmountForDeductionAfterTimer = getFcoinLimit())
    }
    // Zenith subscribers whose subscription is not hanging get their FCoin limit updated instead of spending FCoins
    if (userDetails.zenithSubscription && userDetails.hanging == false) {
        when (val result = viewModel.fcoinUseCases.repository.updateFCoinUsage(getFcoinLimit())) {
            is Resource.Success -> {
                val fcoinLimitResponse = result.data
                Log.d("FCOIN", "FCOIN LIMIT UPDATED $fcoinLimitResponse")
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    fcoinDeductionTimer = 0,
                    fcoinDeductionPending = false
                )
            }
            is Resource.Error -> {

                // On error the timer and pending flag stay unchanged.
                Log.d("FCOIN", "FCOIN LIMIT ERROR ${result.message}")

            }

            is Resource.Loading -> Log.d("FCOIN", "FCOIN LIMIT LOADING")

        }
    } else {

        // For example, a balance of 50 and a limit of 10 saves 40.
        val updateUser = userDetails.copy(
            currentFCoin = userDetails.currentFCoin - getFcoinLimit()
        )
        // Any non-success result leaves the deduction pending.
        when (viewModel.userUseCases.repository.updateUser(updateUser)) {
            is Resource.Success -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    fcoinDeductionTimer = 0,
                    fcoinDeductionPending = false
                )
            }

            else -> {}
        }

    }


}

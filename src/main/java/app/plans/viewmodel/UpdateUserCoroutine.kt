/*
 * Settles spent coins for the current user when spending is active. It first mirrors the spent
 * amount into the UI state on the main dispatcher. It then writes the amount to the store, either
 * as a balance deduction or as usage. Success resets fCoinSpent and clears spentActive, while
 * errors leave both unchanged.
 */
package app.plans.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateUserCoroutine(
    private val viewModel: PlansViewModel,
) {
    suspend operator fun invoke(){
        val user = viewModel.uiState.value.user ?: return
        if (!viewModel.uiState.value.spentActive) return
        // The result of invoking this action is cast to Int at each use.
        val currentSpent = DispatchedAction(viewModel, 0)
        withContext(Dispatchers.Main) {
            UpdateUserStateCoroutine(
                viewModel, currentSpent
            )()
        }

        // The balance is deducted when zenithSubscription is false or hanging is true or null;
        // otherwise usage is reported.
        if (!user.zenithSubscription || user.hanging != false) {
            when (val l = viewModel.planStore.repository.updateUser(
                user.copy(currentFCoin = user.currentFCoin - (currentSpent() as Int))
            )) {
                is Resource.Success ->
                    viewModel.uiState.value =  viewModel.uiState.value.copy(fCoinSpent = 0, spentActive = false)

                is Resource.Error -> {}
                is Resource.Loading -> {}
            }
        } else {
            when (val l = viewModel.planStore.repository.updateFCoinUsage((currentSpent() as Int))) {
                is Resource.Success -> {
                    Log.d("FCOIN", "FCOIN LIMIT UPDATED ${l.data}")
                    viewModel.uiState.value =  viewModel.uiState.value.copy(fCoinSpent = 0, spentActive = false)
                }

                is Resource.Error -> {
                    Log.d("FCOIN", "FCOIN LIMIT ERROR ${l.message}")

                }

                is Resource.Loading -> {
                    Log.d("FCOIN", "FCOIN LIMIT LOADING")
                }
            }
        }
    }
}

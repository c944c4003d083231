/*
 * Shows a pending FCoin charge in fCoinSpentUI on the main thread, then deducts it through either
 * the user repository or the FCoin limit repository. A successful write clears fCoinSpent and
 * spentActive.
 */
package ai.chat.viewmodel

import android.util.Log
import app.common.Resource
import ai.chat.ui.ResetChatLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Charges the FCoin cost of a chat action: from the FCoin limit for active Zenith subscribers,
// otherwise from the user's own FCoin balance.
suspend fun updateUser(viewModel: AIChatsViewModel) {
    val user = viewModel.uiState.value.user
    if (user == null || !viewModel.uiState.value.spentActive) {
        return
    }
    // Each invoke builds a fresh ResetChatLambda and recomputes the amount, and it is invoked up
    // to three times below.
    val str = { ResetChatLambda(viewModel, 1).invoke() as Int }
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(fCoinSpentUI = str.invoke())
    }

    // hanging is nullable, so a Zenith subscriber whose hanging is null or true still pays from
    // currentFCoin.
    if (!user.zenithSubscription || user.hanging != false) {
        // Example: a balance of 50 and an amount of 10 store 40.
        val updatedUser = user.copy(currentFCoin = user.currentFCoin - str.invoke())
        val resource = viewModel.userUseCases.repository.updateUser(updatedUser)
        if (resource is Resource.Success) {
            viewModel.uiState.value = viewModel.uiState.value.copy(fCoinSpent = 0, spentActive = false)
        }
        return
    }

    val intValue = str.invoke()
    // Error and Loading only log, so spentActive stays true.
    when (val resource = viewModel.fCoinLimitUseCase.repository.updateFCoinUsage(intValue)) {
        is Resource.Success -> {
            Log.d("FCOIN", "FCOIN LIMIT UPDATED " + resource.data)
            viewModel.uiState.value = viewModel.uiState.value.copy(fCoinSpent = 0, spentActive = false)
        }
        is Resource.Error -> Log.d("FCOIN", "FCOIN LIMIT ERROR " + resource.message)
        is Resource.Loading -> Log.d("FCOIN", "FCOIN LIMIT LOADING")
    }
}

/*
 * Charges the user for spent FCoin, but only when a user is loaded and spentActive is set. The
 * amount comes from invoking FcoinLimitProvider with index 0. Users without zenithSubscription, or
 * whose hanging is not false, have the amount subtracted from currentFCoin and saved; everyone
 * else has it recorded as usage through the FCoin cache. The loading flag is raised first and
 * cleared at the end whatever the result.
 */
package app.todo.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


suspend fun TodoListViewModel.updateUser() {

    val user = uiState.value.user?:return

    val getSpentFCoin = FcoinLimitProvider(this@updateUser, 0)

    if (uiState.value.spentActive) {

        withContext(Dispatchers.Main) {

            _uiState.value = _uiState.value.copy(isLoading = true)

        }

        // hanging != false holds for null as well as true.
        if (!user.zenithSubscription || user.hanging != false) {

            val updatedUser = user.copy(
                currentFCoin = user.currentFCoin - (getSpentFCoin() as Number).toInt()
            )

            val update = userRepository.repository.updateUser(updatedUser)

            if (update is Resource.Success) {

                _uiState.value = _uiState.value.copy(isLoading = false)

            }

        } else {

            val dateResponse = fcoinCacheInteractor.repository.updateFCoinUsage((getSpentFCoin() as Number).toInt())

            if (dateResponse is Resource.Success) {

                Log.d("FCOIN", "FCOIN LIMIT UPDATED ${dateResponse.data}")

                _uiState.value = _uiState.value.copy(isLoading = false)

            } else if (dateResponse is Resource.Loading) {

                Log.d("FCOIN", "FCOIN LIMIT LOADING")

            } else if (dateResponse is Resource.Error) {

                Log.d("FCOIN", "FCOIN LIMIT ERROR " + dateResponse.message)

            }

        }

        _uiState.value = _uiState.value.copy(isLoading = false)

    }
}

/*
 * Checks the user's usage limit only while the UI state reports a network connection. The state is
 * read on the main dispatcher, and the result is logged there. A success logs its data, an error
 * logs its message, and a loading result does nothing.
 */
package ai.chat.viewmodel

import app.common.Resource
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUserLimitAction(private val viewModel: AIChatsViewModel) {

    suspend fun checkUserLimit() {
        val network = withContext(Dispatchers.Main){
            viewModel.uiState.value.networkStatus
        }
        if (network){
            // This call runs on the caller's dispatcher. Only reading state and logging switch to
            // the main dispatcher.
            val limitCheck = viewModel.imageRepository.repository.checkUserLimit()
            withContext(Dispatchers.Main) {
                when (limitCheck) {
                    is Resource.Success -> {
                        Log.d("USERLIMIT", "USER LIMIT CHECKED ${limitCheck.data}")
                    }
                    is Resource.Error -> {
                        Log.d("USERLIMIT", "USER LIMIT ERROR ${limitCheck.message}")
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }
}

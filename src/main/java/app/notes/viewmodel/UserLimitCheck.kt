/*
 * Asks the repository to check the user's limit only when uiState reports the network as
 * available, then logs the result without changing uiState.
 */
package app.notes.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLimitCheck(private val viewModel: NoteEditorViewModel) {

    suspend fun checkUserLimit(){
        if (withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }) {
            // The network flag is read on Main, while this repository call runs on the caller's
            // dispatcher.
            val resource = viewModel.folderRepository.repository.checkUserLimit()
            withContext(Dispatchers.Main) {
                when (resource) {
                    is Resource.Error -> Log.d("USERLIMIT", "USER LIMIT ERROR ${resource.message}")
                    is Resource.Success -> Log.d("USERLIMIT", "USER LIMIT CHECKED ${resource.data}")
                    is Resource.Loading -> Unit
                }
            }
        }
    }
}

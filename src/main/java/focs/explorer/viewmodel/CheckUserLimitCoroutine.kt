/*
 * Checks the user limit through the repository only when the UI state reports a network
 * connection, then logs the success data or the error message on the main thread; any other result
 * is ignored.
 */
package focs.explorer.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUserLimitCoroutine(private val viewModel: FocsExplorerViewModel) {

    suspend operator fun invoke() {
        // Reads the network flag on the main dispatcher; when it is false the repository is never
        // called.
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        if (!networkStatus) return
        val result: Resource<Boolean> = viewModel.mediaParser.repository.checkUserLimit()
        withContext(Dispatchers.Main){
            when (result) {
                is Resource.Success -> {
                    Log.d("USERLIMIT", "USER LIMIT CHECKED ${result.data}")
                }
                is Resource.Error -> {
                    Log.d("USERLIMIT", "USER LIMIT ERROR ${result.message}")
                }
                else -> {}
            }
        }
    }

}

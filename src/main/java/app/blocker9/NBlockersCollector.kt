/*
 * Maps each result from the records flow onto the view model's uiState, holding the ioJob lock and
 * running on the main dispatcher. This way no other holder of that lock changes uiState between a
 * read and its replacement.
 */
package app.blocker9

import app.common.Resource
import app.data.files.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NBlockersCollector(private val viewModel: BlockerViewModel) :
    FlowCollector<Resource<List<FileRecord>>> {

    override suspend fun emit(value: Resource<List<FileRecord>>) {
        viewModel.ioJob.withLock {
            withContext(Dispatchers.Main) {
                when (value) {
                    is Resource.Success -> {
                        val currentState = viewModel.uiState
                        // Success replaces the whole list, using an empty list when data is null,
                        // and clears both flags.
                        viewModel.uiState = currentState.copy(
                            nBlockerList = value.data ?: emptyList(),
                            isLoading = false,
                            isError = false
                        )
                    }

                    is Resource.Error -> {
                        val currentState = viewModel.uiState
                        // Error empties the list and prefixes the message, so the message timeout
                        // gives Error timeout.
                        viewModel.uiState = currentState.copy(
                            nBlockerList = emptyList(),
                            error = "Error " + value.message,
                            isLoading = false,
                            isError = true
                        )
                    }

                    is Resource.Loading -> {
                        val currentState = viewModel.uiState
                        // Loading sets only the flag, keeping the previous list and error.
                        viewModel.uiState = currentState.copy(isLoading = true)
                    }
                }
            }
        }
    }
}

package block.project

import app.common.Resource
import app.common.jsonToStringList
import app.schedule.StoredSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class BlockModelProjectCollector(
    private val viewModel: BlockProjectViewModel
) : FlowCollector<Resource<StoredSettings>> {

    override suspend fun emit(value: Resource<StoredSettings>) {
        onBlockProjectResult(value)
    }

    private suspend fun onBlockProjectResult(result: Resource<StoredSettings>) {
            // State updates are serialized by the lock and applied on the main thread.
            viewModel.viewModelJob.withLock{
                withContext(Dispatchers.Main){
                    // The copy reads uiState inside the lock, so a concurrent update from the
                    // other collector cannot be lost between the read and the write.
                    when(result){
                        is Resource.Success -> {
                            // If data is null, both lists become empty and blockProjectLive keeps
                            // its previous settings rather than being cleared.
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                blackAppListLive = result.data?.color?.jsonToStringList()?: emptyList(),
                                blackWebListLive = result.data?.summary?.jsonToStringList()?: emptyList(),
                                blockProjectLive = result.data?: viewModel.uiState.value.blockProjectLive
                            )
                        }
                        is Resource.Error -> {
                            // The resource's own message is dropped here, and the lists stay as
                            // they were.
                            viewModel.uiState.value = viewModel.uiState.value.copy(error = "Error")
                        }
                        is Resource.Loading -> Unit
                    }
                }
            }

    }

}

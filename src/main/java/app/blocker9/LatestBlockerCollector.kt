/*
 * Turns each emitted list of records into screen state built from the first record alone. It holds
 * the view model's ioJob lock and switches to the main dispatcher before replacing uiState. Error
 * and loading results leave the state unchanged.
 */
package app.blocker9

import app.common.JsonConverters
import app.common.Resource
import app.data.files.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LatestBlockerCollector(private val viewModel: BlockerViewModel) :
    FlowCollector<Resource<List<FileRecord>>> {

    override suspend fun emit(value: Resource<List<FileRecord>>) {
        viewModel.ioJob.withLock {
            withContext(Dispatchers.Main) {
                when (value) {
                    is Resource.Success -> {
                        val currentState = viewModel.uiState
                        // An empty or null list gives null here, so every field below falls back
                        // to an empty list, an empty title or false.
                        val latestBlocker = value.data?.firstOrNull()
                        // filePath and mimeType hold JSON text that is decoded into the two lists.
                        viewModel.uiState = currentState.copy(
                            blackAppListLive = latestBlocker?.filePath?.let { JsonConverters.jsonToStringList(it) } ?: emptyList(),
                            blackBDayNBList = latestBlocker?.mimeType?.let { JsonConverters.jsonToNoteList(it) } ?: emptyList(),
                            nBlockerSingle = latestBlocker,
                            nBlockerTitleSingle = latestBlocker?.fileName ?: "",
                            active = latestBlocker?.isDeleted ?: false
                        )
                    }

                    is Resource.Error -> Unit

                    is Resource.Loading -> Unit
                }
            }
        }
    }
}

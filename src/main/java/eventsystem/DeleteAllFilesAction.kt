/*
 * Flags the listed files as cleaned and uploads them concurrently, then signals the view model to
 * close the event once all of them have finished.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DeleteAllFilesAction(
    private val files: List<Files>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {

    suspend fun run() {
        coroutineScope {
            // The UI flags change on the main dispatcher before any async job starts.
            withContext(Dispatchers.Main) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
            }
            val items = files.map {
                async {
                    // Ids are matched as strings, so a file with id 7 matches only the entry "7".
                    if (ids.contains(it.id.toString())) {
                        it.cleaned = true
                        viewModel.createPlanUseCase.upload(it)
                        viewModel.errorCounter.value = viewModel.errorCounter.value + 1
                    }
                }

            }
            items.awaitAll()
        }
        viewModel.closeEventSignal()
    }
}

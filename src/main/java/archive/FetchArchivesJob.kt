/*
 * Streams every archive from the view model's deletion repositories and folds each emitted
 * Resource into the view model's state. fetchArchives builds a cold flow that runs the archive
 * flow invoker against the flow's own collector, then collects that flow with ArchiveCollector.
 * Each emission takes the view model's mutex and switches to the main dispatcher before replacing
 * state, so this job applies its updates one at a time.
 */
package archive

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.snapshot.ItemSnapshot

class FetchArchivesJob(private val viewModel: ArchiveViewModel) {


    suspend fun fetchArchives() {
        val flow = kotlinx.coroutines.flow.flow { archive.flow.GetAllArchiveFlowInvoke(viewModel.archiveDeletionRepositories)(this) }

        val collector = ArchiveCollector(viewModel)
        flow.collect(collector)
    }


    private class ArchiveCollector(private val viewModel: ArchiveViewModel) :
        FlowCollector<Resource<List<ItemSnapshot>>> {
        override suspend fun emit(result: Resource<List<ItemSnapshot>>) {
            handleResult(result)
        }

        private suspend fun handleResult(result: Resource<List<ItemSnapshot>>){
            // Holding the mutex serialises these state writes with any other code that locks the
            // same mutex.
            viewModel.mutex.withLock {
                withContext(Dispatchers.Main) {
                    when(result){
                        is Resource.Success -> {
                            // A null success payload becomes an empty list, and isEmpty is cleared
                            // even when the list is empty.
                            viewModel.state.value =
                                viewModel.state.value.copy(
                                    archiveListLive = result.data ?: emptyList(),
                                    isLoading = false,
                                    isEmpty = false
                                )

                        }
                        is Resource.Error -> {
                            viewModel.state.value =
                                viewModel.state.value.copy(
                                    archiveListLive = emptyList(),
                                    isLoading = false,
                                    isEmpty = true,
                                    error = "Error ${result.message}"

                                )
                        }
                        is Resource.Loading -> {
                            // Loading only raises isLoading; the current list and error stay as
                            // they are.
                            viewModel.state.value =
                                viewModel.state.value.copy(
                                    isLoading = true

                                )
                        }
                    }
                }
            }
        }

    }
}

/*
 * Builds one file list for a project from two sources, the project's own files and the files held
 * inside its AI chats, and writes it into the view model's UI state. The combined flow runs on IO.
 * While the live list is still empty, onEach also writes every raw result before
 * distinctUntilChanged. Collect then writes each distinct result on the main thread.
 */
package app.chat.events

import app.common.Resource
import app.common.jsonToChatList
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

suspend fun loadAllFiles(
    viewModel: FilesViewModel,
    projectId: String
) {
    val files = viewModel.projectRepository(projectId)
    // flowOf wraps a single loadProjects result taken here, so this side emits once and combine
    // re-runs only when the repository flow emits.
    val aichat = flowOf(viewModel.proxyBillingListener.loadProjects(projectId))
    // Project files plus the files attached to the project's AI chats, skipping duplicate URIs
    val lastResult = combine(files, aichat) { file, aiChat ->
        val result = ArrayList<Files>()
        (file as? Resource.Success)?.data?.let { f -> result.addAll(f) }
        (aiChat as? Resource.Success)?.data?.forEach { ai ->
            ai.chats?.jsonToChatList()?.forEach { aick ->
                val fi = aick.files ?: return@forEach
                // A chat file is dropped if any file already in the result has the same filesURI,
                // and project files are added first, so they win. For example, two chats both
                // holding URI a keep only the first.
                inner@ for (index in fi) {
                    if (result.isNotEmpty()) {
                        for (j in result){
                            if (j.filesURI == index.filesURI)
                                continue@inner
                        }}
                    result.add(index)
                }
            }
        }

        result

    }

    lastResult.onEach { 
        if (viewModel.uiState.value.projectRelatedFilesLive.isEmpty()){
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    filesIsEmpty = it.isEmpty(),
                    projectRelatedFilesLive = it
                )
            }
        }

    }.distinctUntilChanged().flowOn(Dispatchers.IO).collect {
        // flowOn moves only upstream work to IO, so this write switches to Main itself and sets
        // the list and its empty flag together.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(filesIsEmpty = it.isEmpty(), projectRelatedFilesLive = it)
        }
    }


}

/*
 * Turns the view model's pending file and prompt into a user Chat and passes it to
 * ImportFilesCoroutine. The work runs only when both are set, no document has been received yet, a
 * user is loaded and updateFlag is clear. The flag is held for the run and cleared in finally, and
 * UI state changes are made on Dispatchers.Main.
 */
package ai.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ProjectDocumentIntentCoroutine(private val viewModel: AIChatsViewModel) {
    suspend fun run() {
        if (viewModel.files != null && viewModel.prompt != null && !viewModel.uiState.value.isDocumentReceived) {
            if (viewModel.uiState.value.user != null && !viewModel.updateFlag) {
                viewModel.updateFlag = true
                try {
                    // The 4000 ms pause happens while the flag is held, so a second call during it
                    // returns without doing anything.
                    delay(4000)
                    withContext(Dispatchers.Main) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(isDocumentUploading = false)
                        viewModel.uiState.value = viewModel.uiState.value.copy(uploadProgress = 0)
                    }

                    val filesList = ArrayList<Files>()
                    filesList.add(viewModel.files!!)
                    val chatToAdd = Chat(
                        body = viewModel.prompt!!,
                        type = viewModel.uiState.value.chatIsUser,
                        timeStamp = System.currentTimeMillis(),
                        attachments = filesList,
                        isCheckpoint = false
                    )


                    withContext(Dispatchers.Main) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            modelPriceIdentifier = "gemini-2.5-pro-preview-06-05",
                            modelIdentifier = "Gemini 2.5 Pro"
                        )
                    }

                    // The import runs in viewModelScope, not in this coroutine, so finally clears
                    // updateFlag once the launch is issued, without waiting for the import to
                    // finish.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ImportFilesCoroutine(
                            viewModel = viewModel,
                            chatToAdd,
                            prompt = viewModel.prompt!!
                        ).run()
                    }
                } finally {
                    viewModel.updateFlag = false
                }
            }
        }
    }

}

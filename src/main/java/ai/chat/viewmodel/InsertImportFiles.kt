/*
 * Runs a complete file import for a chat. It flags the import as started on the main thread and
 * imports every URI into a copy of the chat. It then adds that chat and requests a title if one is
 * pending. Finally it updates the loading and scroll signals, syncs the remote chat and clears the
 * import flags on the main thread.
 */
package ai.chat.viewmodel

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class InsertImportFiles(
    private val chat: Chat,
    private val viewModel: AIChatsViewModel,
    private val chatTitle: String,
    private val replace: Boolean,
    private val scrollToEnd: Boolean,
    private val files: List<Uri>
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        val viewModelRef = viewModel
        withContext(Dispatchers.Main, MarkImportStarted(viewModelRef))

        val importedFiles = ArrayList<Files>()
        val chatRef = Ref.ObjectRef<Chat>()
        chatRef.element = chat
        // coroutineScope returns only after every import job finishes, so chatRef holds the final
        // chat before addChat reads it.
        coroutineScope(ImportFilesLoop(files, viewModelRef, importedFiles, chatRef, chat))

        viewModelRef.addChat(chatRef.element)
        if (viewModelRef.uiState.value.isTitlePending) {
            viewModelRef.remoteCreateAIChatTitle(chatTitle)
        }
        viewModelRef.setLoadingState(replace)
        viewModelRef.updateSignal(scrollToEnd)
        viewModelRef.setRemoteAIChat()
        withContext(Dispatchers.Main, ClearImportState(viewModelRef))
    }
}

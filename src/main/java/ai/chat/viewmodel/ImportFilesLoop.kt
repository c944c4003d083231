/*
 * Imports a list of URIs in order, running one ImportFileItem job per URI in the given scope.
 * Files are appended to importedFiles in list order, and chatRef ends up with the copy made by the
 * last import.
 */
package ai.chat.viewmodel

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImportFilesLoop(
    private val uris: List<Uri>,
    private val viewModel: AIChatsViewModel,
    private val importedFiles: ArrayList<Files>,
    private val chatRef: Ref.ObjectRef<Chat>,
    private val chat: Chat
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // Each file is imported in its own job, waiting for it before starting the next one
        for (uri in uris) {
            // An empty uris list launches nothing and leaves chatRef at its initial chat.
            scope.launch(
                block = ImportFileItem(
                    viewModel,
                    uri,
                    importedFiles,
                    chatRef,
                    chat
                )
            ).join()
        }
    }
}

/*
 * Imports one content URI as an encrypted attachment of a chat. It reads the display name and MIME
 * type, then has FileSourceUtil save an encrypted copy and thumbnail, reporting progress through
 * the two callbacks. It then builds a Files record and appends it to the list shared across
 * imports. The chat in chatRef is replaced by a copy holding that list.
 */
package ai.chat.viewmodel

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import androidx.documentfile.provider.DocumentFile
import app.media.EffectRunner as FileSourceUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ImportFileItem(
    private val viewModel: AIChatsViewModel,
    private val uri: Uri,
    private val files: MutableList<Files>,
    private val chatRef: Ref.ObjectRef<Chat>,
    private val chat: Chat
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // A missing display name or MIME type falls back to "unknown".
        val name = DocumentFile.fromSingleUri(viewModel.appContext, uri)?.name ?: "unknown"
        val mimeType = viewModel.appContext.contentResolver.getType(uri) ?: "unknown"

        val context = viewModel.appContext
        // The key is read from the UI state at the moment this import runs.
        val secretKey = viewModel.uiState.value.secretKey
        val (file, thumbnail) = FileSourceUtil.saveEncryptedImageAsync(
            uri,
            name,
            context,
            scope,
            secretKey,
            UploadProgressUpdate(viewModel),
            AttachmentProgressUpdate(viewModel)
        ).await()
        val content = FileSourceUtil.getImageUrlAsync(uri, viewModel.appContext).await()

        val absolutePath = file.absolutePath
        val length = file.length()
        val currentTimeMillis = System.currentTimeMillis()
        // Takes the MIME subtype, so image/png gives png; a type with no slash, such as the
        // "unknown" fallback, gives "unknown".
        val extension = mimeType.substringAfterLast('/', "unknown")
        // The thumbnail may be absent, leaving thumbnailURI null.
        val thumbnailPath = thumbnail?.absolutePath

        val importedFile = Files(
            name,
            absolutePath,
            mimeType,
            length,
            extension,
            content,
            false,
            false,
            null,
            "aiChatID",
            "",
            currentTimeMillis,
            thumbnailURI = thumbnailPath
        )
        files.add(importedFile)
        // The list is shared by all imports, so each copy carries every file added so far
        chatRef.element = chat.copy(files = files)
    }
}

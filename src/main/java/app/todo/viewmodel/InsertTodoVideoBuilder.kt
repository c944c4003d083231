/*
 * Builds a VideoTodo from a media URI. It reads the file's name and MIME type, then passes the URI
 * and the UI state's secret key to saveEncryptedImageAsync, whose progress and status callbacks
 * write into the view model's counters. After that copy finishes, it awaits getImageUrlAsync and
 * puts the results together.
 */
package app.todo.viewmodel

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.media.EffectRunner
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import kotlinx.coroutines.CoroutineScope

internal class InsertTodoVideoBuilder(
    private val viewModel: TodoListViewModel,
    private val mediaUri: Uri,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): VideoTodo {
        val doc = DocumentFile.fromSingleUri(viewModel.appContext, mediaUri)
        // If the document or its name is missing, the name falls back to "unknown", and an
        // unresolved MIME type does the same.
        val fileName = doc?.name ?: "unknown"
        val mimeType = viewModel.appContext.contentResolver.getType(mediaUri) ?: "unknown"

        val storedFileDeferred = EffectRunner.saveEncryptedImageAsync(
            mediaUri,
            fileName,
            viewModel.appContext,
            scope,
            viewModel._uiState.value.secretKey,
            onProgress = { viewModel.focusCounter.value = it },
            onStatus = { viewModel.pageCounter.value = it }
        )

        // The copy yields the stored file and an optional thumbnail file.
        val storedFiles = storedFileDeferred.await()
        // The first file's path is always used, while the second file may be null.
        val thumbnailFile = storedFiles.first
        val thumbnailFile2 = storedFiles.second

        val hashResult = EffectRunner.getImageUrlAsync(mediaUri, viewModel.appContext).await()

        // The subtype is the text after the last slash, so "video/mp4" gives "mp4", and "unknown"
        // has no slash and stays "unknown".
        return VideoTodo(
            fileName,
            thumbnailFile.absolutePath,
            mimeType,
            mimeType.substringAfterLast('/', "unknown"),
            hashResult,
            "",
            "",
            thumbnailFile2?.absolutePath
        )
    }
}

package app.todo.viewmodel

import android.net.Uri
import app.media.EffectRunner
import androidx.documentfile.provider.DocumentFile
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BuildImageTodoJob(
    private val viewModel: TodoListViewModel,
    private val uri: Uri?,
    private val todo: Todo
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ImageTodo? {
        if (viewModel.mutableUiState.value.addImageTodoUriString.endsWith(".fcrpt")) {
            return if (viewModel.mutableUiState.value.addImageTodoUriString.isNotEmpty()) {
                todo.imageTodo
            } else {
                null
            }
        } else if (uri != null) {
            withContext(Dispatchers.Main) {
                UpdateMediaTodoResetState(viewModel).invoke()
            }
            // A missing display name or MIME type falls back to "unknown".
            val fileName = DocumentFile.fromSingleUri(viewModel.appContext, uri)?.name ?: "unknown"
            val type = viewModel.appContext.contentResolver.getType(uri) ?: "unknown"
            val imageEncryption = EffectRunner.saveEncryptedImageAsync(
                uri,
                fileName,
                viewModel.appContext,
                coroutineScope,
                viewModel.mutableUiState.value.secretKey,
                ImageProgressReporter(viewModel)::invoke,
                ImageStatusReporter(viewModel)::invoke
            )
            val mainBitmap = imageEncryption.await()

            val thumbNailEncryption =
                EffectRunner.getImageUrlAsync(
                    uri,
                    viewModel.appContext
                )
            val mainThumbnailModel = thumbNailEncryption.await()

            return ImageTodo(
                fileName,
                mainBitmap.first.absolutePath,
                type,
                type.substringAfterLast('/', "unknown"),
                mainThumbnailModel,
                mainBitmap.second?.absolutePath
            )
        } else {
            return null
        }
    }
}

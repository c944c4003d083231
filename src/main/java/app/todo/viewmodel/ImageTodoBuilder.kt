package app.todo.viewmodel

import android.net.Uri
import app.files.ContentUriResolver
import app.media.EffectRunner
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the image encrypted with the UI state's secret key while reporting progress and status.
 * The name and type fall back to "unknown".
 */
internal suspend fun TodoListViewModel.imageTodoBuilder(
    imgUri: Uri,
    scope: CoroutineScope
): ImageTodo {
    withContext(Dispatchers.Main) {
        imageTodoStateReset()
    }
    val metadata = ContentUriResolver.resolve(appContext, imgUri)
    val imgName = metadata.displayName() ?: "unknown"
    val imgType = appContext.contentResolver.getType(imgUri) ?: "unknown"
    val (imageFile, thumbnailFile) =
        EffectRunner.saveEncryptedImageAsync(
            uri = imgUri,
            fileName = imgName,
            context = appContext,
            scope = scope,
            secretKey = uiState.value.secretKey,
            onProgress = insertTodoUploadProgress(),
            onStatus = { id -> insertTodoStatusLambda(id) }
        ).await()
    val imgUrl = EffectRunner.getImageUrlAsync(imgUri, appContext).await()
    return ImageTodo(
        imageName = imgName,
        imagePath = imageFile.absolutePath,
        imageType = imgType,
        imageExtension = imgType.substringAfterLast('/', "unknown"),
        imgUrl = imgUrl,
        thumbnailPath = thumbnailFile?.absolutePath
    )
}

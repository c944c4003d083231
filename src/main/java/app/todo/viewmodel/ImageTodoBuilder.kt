package app.todo.viewmodel

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.media.EffectRunner
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TodoListViewModel.imageTodoBuilder(
    imgUri: Uri,
    scope: CoroutineScope
): ImageTodo {
    withContext(Dispatchers.Main) {
        UpdateMediaTodoResetState(this@imageTodoBuilder).invoke()
    }
    val metadata = DocumentFile.fromSingleUri(appContext, imgUri)
    val imgName = metadata?.name ?: "unknown"
    val imgType = appContext.contentResolver.getType(imgUri) ?: "unknown"
    // Encryption uses the secret key held in uiState when this call runs, and status ids reach
    // pageCounter through insertTodoStatusLambda.
    val (imageFile, thumbnailFile) =
        EffectRunner.saveEncryptedImageAsync(
            uri = imgUri,
            fileName = imgName,
            context = appContext,
            scope = scope,
            secretKey = uiState.value.secretKey,
            onProgress = InsertTodoUploadProgress(this)::invoke,
            onStatus = { id: Int -> insertTodoStatusLambda(id) }
        ).await()
    val imgUrl = EffectRunner.getImageUrlAsync(imgUri, appContext).await()
    // The format is the MIME subtype, so "image/png" gives "png"; a type with no slash gives
    // "unknown".
    return ImageTodo(
        imageFilesName = imgName,
        imageFilesURI = imageFile.absolutePath,
        imageFileType = imgType,
        imageFileFormat = imgType.substringAfterLast('/', "unknown"),
        imageOrientation = imgUrl,
        imageThumbnailURI = thumbnailFile?.absolutePath
    )
}

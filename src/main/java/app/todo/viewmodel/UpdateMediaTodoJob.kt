package app.todo.viewmodel

import android.util.Log
import android.net.Uri
import app.alarm.todo.AlarmScheduler
import app.common.Resource
import app.media.EffectRunner
import androidx.documentfile.provider.DocumentFile
import app.resources.AppUtils
import app.util.TodoWidgetUpdater
import app.video.VideoUrlChecker
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Holds the inputs for one update; videoRef and imageRef start as the caller's holders and are
 * overwritten by run, so the caller can read the chosen media afterwards.
 */
private class UpdateMediaTodoJob(
    private val videoUri: Uri?,
    private val viewModel: TodoListViewModel,
    private val todo: Todo,
    private val imageUri: Uri?,
    private val videoRef: Ref.ObjectRef<VideoTodo>,
    private val imageRef: Ref.ObjectRef<ImageTodo>
) {
    suspend fun run(scope: CoroutineScope) {
        val state = viewModel.uiState
        // UI state changes go through the main dispatcher, and this reset happens before any file
        // is deleted or built.
        withContext(Dispatchers.Main) { viewModel.resetMediaState() }

        // The old video files are kept only when a video URI is given, the selected string ends in
        // .fcrpt and isWebVideoSelected is true; if any one of these fails, they are deleted.
        if (videoUri == null ||
            !(state.value.addVideoTodoUriString.endsWith(".fcrpt")) ||
            state.value.isWebVideoSelected.not()
        ) {
            viewModel.deleteFiles(
                AppUtils.listOfNonEmpty(
                    todo.videoTodo?.videoFilesURI,
                    todo.videoTodo?.videoThumbnailURI
                )
            )
        }

        // The image check reads the same isWebVideoSelected flag as the video check above.
        if (imageUri == null ||
            !(state.value.addImageTodoUriString.endsWith(".fcrpt")) ||
            state.value.isWebVideoSelected.not()
        ) {
            viewModel.deleteFiles(
                AppUtils.listOfNonEmpty(
                    todo.imageTodo?.imageFilesURI,
                    todo.imageTodo?.imageThumbnailURI
                )
            )
        }

        // Both builders start here and run at the same time; neither result is used until both
        // awaits below.
        val videoDeferred = scope.async(Dispatchers.IO) {
            VideoTodoBuilder(viewModel, videoUri, todo).build(this)
        }

        val imageDeferred = scope.async(Dispatchers.IO) {
            with(viewModel) {
                // No image is built without a URI, or when the selected image string ends in
                // .fcrpt.
                if (imageUri == null || state.value.addImageTodoUriString.endsWith(".fcrpt")) return@async null

                val context = appContext
                val contentResolver = context.contentResolver
                val imageTodoResource = DocumentFile.fromSingleUri(context, imageUri)

                // A nameless document gets a time-based name, for example unKnown_ followed by the
                // current milliseconds.
                val imageName =
                    imageTodoResource?.name ?: "unKnown_${System.currentTimeMillis()}"

                val imageThumbnailName = "${imageName}.jpeg"

                val imageMimeType = contentResolver.getType(imageUri) ?: "unKnown"

                // With no slash in the type, for example the fallback unKnown, the format becomes
                // unKnown.
                val imageExReferenceType =
                    imageMimeType.substringAfterLast("/", "unKnown") // Get the format (jpeg, png)

                ImageTodo(
                    imageName,
                    imageName,
                    imageThumbnailName,
                    imageExReferenceType,
                    ""
                )
            }
        }

        videoRef.element = videoDeferred.await()
        imageRef.element = imageDeferred.await()

        with(viewModel) {
            todo.todoMediaItem?.videoUrl?.let {
                if (VideoUrlChecker.isVideoUrl(it)) {
                    videoRef.element = VideoTodo(
                        "unknown", it, "unknown",
                        "unknown", "0", "", "", ""
                    )
                }
            }
        }

        // Example: a null videoUri with a recognised URL gives the placeholder from above; a null
        // videoUri with no such URL clears the video.
        val updateTodoVideo =
            if ((videoUri != null) && state.value.isWebVideoSelected) videoRef.element ?: todo.videoTodo
            else if (todo.todoMediaItem?.videoUrl?.let { VideoUrlChecker.isVideoUrl(it) } == true) videoRef.element
            else null

        val updateTodoImage =
            if ((imageUri != null) && state.value.isWebVideoSelected) imageRef.element ?: todo.imageTodo
            else null

        // The type becomes videoTodo whenever there is a video URI or a video result; with
        // neither, the old type is kept, even if an image was set.
        val updateTodoType =
            if ((videoUri == null) && videoRef.element == null) todo.todoType
            else "videoTodo"

        todo.apply {
            videoTodo = updateTodoVideo
            imageTodo = updateTodoImage
            todoType = updateTodoType
        }

        // Error and Loading both return early, so no alarm, count or widget update happens for
        // them.
        when (val cancelResult = viewModel.cancelMove.update(todo)) {
            is Resource.Error -> {
                withContext(Dispatchers.Main) { UpdateMediaTodoErrorState(viewModel, cancelResult)() }
                Log.d("UpdateTodo", "Error: " + cancelResult.message)
                return
            }

            is Resource.Loading -> {
                withContext(Dispatchers.Main) { UpdateMediaTodoClearError(viewModel)() }
                return
            }

            is Resource.Success -> {
                withContext(Dispatchers.Main) { viewModel.clearMediaErrorState() }
            }
        }

        with(viewModel) {
            // The alarm needs the current project, and the !! throws if its name is null.
            if (todo.reminderStatus) {
                AlarmScheduler.scheduleTodoAlarm(
                    appContext,
                    todo.alarmId,
                    todo,
                    state.value.projectSingle.projectName!!,
                    state.value.projectSingle,
                    state.value.blockProjectSingleLive
                )
            }
        }

        delay(500)
        val unTick = state.value.todoListLive.filterNot { it.done }.size
        val totalTodo = state.value.todoListLive.size

        state.value.projectSingle.apply {
            this.unTick = unTick
            instantTaskNumber = totalTodo
            tick = totalTodo - unTick
            done = state.value.todoListLive.all { it.done }
        }.also { viewModel.saveProject(it) }

        TodoWidgetUpdater.notifyWidgetDataChanged(
            viewModel.appContext,
            todo.projectID.toInt()
        )

    }

    class VideoTodoBuilder(
        private val viewModel: TodoListViewModel,
        private val uri: Uri?,
        private val todo: Todo
    ) {
        suspend fun build(scope: CoroutineScope): VideoTodo? {
            val context = viewModel.appContext
            val uiState = viewModel.uiState

            return with(context) {
                if (uiState.value.addVideoTodoUriString.endsWith(".fcrpt")) {
                    return@with if (uiState.value.addVideoTodoUriString.isEmpty()) null else todo.videoTodo
                }

                val videoUri = uri ?: return@with null

                // Resolve the URI to a file resource
                val videoTodoResource = DocumentFile.fromSingleUri(context, videoUri)
                val videoName = videoTodoResource?.name ?: "unknown"

                // Get the MIME type and determine the format
                val videoMimeType = contentResolver.getType(videoUri) ?: "unknown"
                // For example video/mp4 gives mp4; a type without a slash gives unknown.
                val videoExReferenceType = videoMimeType.substringAfterLast('/', "unknown")
                val secretKey = uiState.value.secretKey

                // Encryption runs in the given scope and reports progress and status to the view
                // model; the call waits for both files, and the thumbnail file may be null.
                val (encryptedFile, thumbnailFile) = EffectRunner.saveEncryptedImageAsync(
                    videoUri,
                    videoName,
                    context,
                    scope,
                    secretKey,
                    onProgress = VideoProgressReporter(viewModel)::invoke,
                    onStatus = VideoStatusReporter(viewModel)::invoke
                ).await()

                val videoThumbnailName = EffectRunner.getImageUrlAsync(videoUri, context).await()

                // The stored path is the encrypted copy's path, not the source URI.
                VideoTodo(
                    videoName,
                    encryptedFile.absolutePath,  // Store file path
                    videoMimeType,
                    videoExReferenceType,
                    videoThumbnailName,
                    "",
                    "",
                    thumbnailFile?.absolutePath
                )
            }

        }
    }

}

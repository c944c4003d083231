package app.todo.viewmodel

import android.net.Uri
import app.alarm.todo.AlarmScheduler
import app.common.Resource
import app.util.TodoWidgetUpdater
import app.video.VideoUrlChecker
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TodoListViewModel.insertTodoCoroutine(
    scope: CoroutineScope,
    videoUri: Uri?,
    imgUri: Uri?,
    todo: Todo,
    finalVideoTodo: Ref.ObjectRef<VideoTodo?>,
    finalImageTodo: Ref.ObjectRef<ImageTodo?>,
    strEmptyTodoValue: String,
    completeAlarm: Boolean,
    finalLengthMills: Int
) {
    if (videoUri != null) {
        withContext(Dispatchers.Main) {
            InsertTodoStateReset(this@insertTodoCoroutine)()
        }
        finalVideoTodo.element = withContext(Dispatchers.IO) {
            InsertTodoVideoBuilder(this@insertTodoCoroutine, videoUri, scope)()
        }
    }
    if (imgUri != null) {
        finalImageTodo.element = withContext(Dispatchers.IO) {
            imageTodoBuilder(imgUri, scope)
        }
    }

    // A recognised video URL replaces any video built from videoUri, using placeholder fields.
    todo.todoMediaItem?.videoUrl?.let { url ->
        if (VideoUrlChecker.isVideoUrl(url)) {
            finalVideoTodo.element = VideoTodo("unknown", url, "unknown", "unknown", "0", "", "", "")
        }
    }

    // Marked "videoTodo" when either a picked video or a recognised URL supplied one.
    val finalTodo = todo.copy(
        todoType = if (videoUri != null || finalVideoTodo.element != null) "videoTodo" else strEmptyTodoValue,
        videoTodo = finalVideoTodo.element,
        imageTodo = finalImageTodo.element
    )
    val result = insertTodoUseCase(finalTodo)
    when (result) {
        is Resource.Error -> {
            withContext(Dispatchers.Main) {
                showInsertError(result)
            }
            // Returning here keeps the form filled and skips the widget update.
            return
        }

        is Resource.Success -> {
            if (completeAlarm) {
                // The id comes from the insert result and is null when the result has no data.
                finalTodo.id = result.data?.toInt()
                appContext.let { appContextInstance ->
                    AlarmScheduler.scheduleTodoAlarm(
                        context = appContextInstance,
                        id = finalLengthMills,
                        todo = finalTodo,
                        projectName = uiState.value.projectSingle.projectName!!,
                        project = uiState.value.projectSingle,
                        blockModel = uiState.value.blockProjectSingleLive
                    )
                }

            }
        }

        is Resource.Loading -> {
            withContext(Dispatchers.Main) {
                setLoadingFlag()
            }
            // Still pending, so the inputs are not reset yet.
            return
        }
    }

    withContext(Dispatchers.Main) {
        resetInsertState()
    }

    appContext.let { context ->
        TodoWidgetUpdater.notifyWidgetDataChanged(context, finalTodo.projectID.toInt())
    }
}

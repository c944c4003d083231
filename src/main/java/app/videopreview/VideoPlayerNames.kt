package app.videopreview

import app.chat.events.AiChatEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo

/** The files state under the names the video players read. */
val FilesState.videoProgress: Float get() = position
val FilesState.videoDuration: Long get() = duration
val FilesState.isFullScreenActive: Boolean get() = isFullScreen
val FilesState.isFileVideoOpen: Boolean get() = openFileSignal
val FilesState.isTodoVideoOpen: Boolean get() = openFileSignalTodoVideo

/** The rename dialog is open over the shown file, so the video pauses while it is. */
val FilesState.isDialogOpen: Boolean get() = renameFileSignal

fun Files.getFilesURI(): String = filesURI
fun Todo.getVideoTodo(): VideoTodo? = videoTodo
fun VideoTodo.getVideoFilesURI(): String? = videoFilesURI

/** Back on an open video: the file window closes and the player is let go. */
fun FilesViewModel.closeVideo() {
    onEvent(AiChatEvent.OpenFileSignal(false))
    onEvent(AiChatEvent.OpenFileSignalVideoTodo(false))
    onEvent(AiChatEvent.SetPlayerItem())
}

fun FilesViewModel.exitFullScreen() = onEvent(AiChatEvent.IsFullScreen(false))

/** The full-screen button: keeps the played fraction and length, then switches full screen. */
fun FilesViewModel.toggleFullScreen(position: Float, duration: Long) {
    onEvent(AiChatEvent.UpdatePositionAndDuration(position, duration))
    onEvent(AiChatEvent.IsFullScreen(!uiState.value.isFullScreen))
}

/** A video to-do played to its end is stored at its end (the played fraction 1), as VideoTodoUpdateAction stores it. */
fun TodoListViewModel.onVideoCompleted(todo: Todo) {
    todo.videoTodo?.videoPosition = 1f.toString()
    onEvent(TodoViewAction.Update(todo))
}

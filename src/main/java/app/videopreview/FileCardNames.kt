package app.videopreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import todo.TodoEvent

/** The states under the names the file cards read. */
val FilesState.isFileOpened: Boolean get() = openFileSignal
val Files.fileURI: String get() = filesURI

/** The to-do open in the project, if one is: its placeholder has no id. */
val TodoState.currentTodo: Todo? get() = todoSingleLive.takeIf { it.id != null }

/** A zenith subscription or lifetime access, as the user record holds it. */
val TodoState.isUserPremium: Boolean get() = user?.zenithSubscription == true || user?.lifetime == true

/** Notes written on a file go into the open to-do's description, one a line. */
fun TodoListViewModel.onEvent(event: TodoEvent.AddToFiles) {
    val todo = uiState.value.currentTodo ?: return
    val notes = event.notes.map { it.description.trim() }.filter { it.isNotEmpty() }
    if (notes.isEmpty()) return
    val description = (listOfNotNull(todo.todoDescription?.takeIf { it.isNotBlank() }) + notes).joinToString("\n")
    onEvent(TodoViewAction.Update(todo.copy(todoDescription = description)))
}

/** [FileCompactCard] for callers that hand the accent colour over packed in a Long. */
@Composable
fun FileCompactCard(files: Files, uiStateFiles: State<FilesState>, filesViewModel: FilesViewModel, color: Long, isUserPremium: Boolean) =
    FileCompactCard(files, uiStateFiles, filesViewModel, Color(color.toULong()), isUserPremium)

package app.files.ui

import ai.chat.viewmodel.AIChatState
import app.chat.events.FilesState
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/** The files state under the names the file windows read. */
val FilesState.files: List<Files> get() = projectRelatedFilesLive
val FilesState.selectedFile: Files? get() = openFileSingle
val FilesState.isFileOpen: Boolean get() = openFileSignal
val FilesState.selectedVideoTodo: Todo? get() = openFileSingleVideoTodo
val FilesState.isVideoTodoOpen: Boolean get() = openFileSignalTodoVideo
val FilesState.isImmersive: Boolean get() = isFullScreen

/** The rename sheet of the open file is up: it takes the taps, so the backdrop does not close the window. */
val FilesState.isInfoVisible: Boolean get() = renameFileSignal
val FilesState.blockOutsideClick: Boolean get() = renameFileSignal

/** The project the window's files belong to: its colour tints the window. */
val TodoState.selectedTodo: Project get() = projectSingle
val TodoState.isFocusWindow: Boolean get() = focusWindowSignal
val TodoState.todos: List<Todo> get() = todoListLive

/** The to-do actions under the names the file windows send them by. */
fun TodoViewAction.Companion.FocusWindow(signal: Boolean) = TodoViewAction.ChangeFocusWindowSignal(signal)
fun TodoViewAction.Companion.OpenFile(file: Files) = TodoViewAction.ChangeCurrentOpenFiles(file)
fun TodoViewAction.Companion.OpenVideoTodo(todo: Todo) = TodoViewAction.ChangeCurrentOpenVideoTodo(todo)

/** A file of the AI chats is shown in the window. */
val AIChatState.isWindowOpen: Boolean get() = currentOpenFiles != null

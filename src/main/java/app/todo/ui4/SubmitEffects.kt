package app.todo.ui4

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.action.ActionCallback
import app.bottomsheet.AccessController
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.R
import kotlin.jvm.internal.Ref

/**
 * Saves the form's to-do: the title and description replace those of the to-do being edited, or
 * go into a new to-do of the project, with the reminder, date and time the form holds.
 */
fun SaveTodoEffect(
    viewModelState: State<TodoListUiState>,
    questionFormat: MutableState<TextFieldValue>,
    isListening: Ref.BooleanRef,
    answerTodo: MutableState<TextFieldValue>,
    isCheck: MutableState<TextFieldValue>,
    questionTodo: MutableState<TextFieldValue>,
    eventSink: TodoListViewModel,
    activity: Activity,
    reminder: MutableState<Boolean>
) {
    val state = viewModelState.value
    val description = answerTodo.value.text.ifEmpty { null }
    val todoType = if (state.isWebVideoSelected && state.todoMediaItemSingle != null) "webTodo" else "onlyTodo"
    if (state.editSignal) {
        val todo = state.todoSingleLive
        todo.todoName = questionTodo.value.text.trim()
        todo.todoDescription = description
        todo.reminderStatus = reminder.value
        todo.dateValue = state.date
        todo.timeValue = state.time
        eventSink.sendAction(TodoViewAction.Update(todo))
    } else {
        eventSink.sendAction(
            TodoViewAction.Insert(
                questionTodo.value.text.trim(), description, state.projectID, reminder.value, state.time,
                state.date, (1..10000).random(), todoType, if (todoType == "webTodo") state.todoMediaItemSingle else null
            )
        )
    }
    eventSink.sendAction(TodoViewAction.ShowMessage(activity.getString(R.string.todo_saved), true))
}

/** Keeps the sheet open for the next to-do, with its label and reminder cleared. */
fun ShowSheetEffect(jsonlabel: MutableState<TextFieldValue>, reminder: MutableState<Boolean>) {
    jsonlabel.value = TextFieldValue("")
    reminder.value = false
}

/** Closes the sheet after an edit, then runs what its opener asked for. */
fun DismissSheetEffect(showSheet: MutableState<TextFieldValue>, callback: ActionCallback, repository: AccessController) {
    showSheet.value = TextFieldValue("")
    repository.setVisible(false)
    callback.invoke()
}

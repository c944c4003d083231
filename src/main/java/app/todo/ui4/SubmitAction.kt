package app.todo.ui4

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.action.ActionCallback
import app.bottomsheet.AccessController
import app.compose.ToastUtils
import com.veldelix.focs.R
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubmitAction(val questionTodo: MutableState<TextFieldValue>, val answerTodo: MutableState<TextFieldValue>, val viewModelState: State<TodoListUiState>, val scope: CoroutineScope, val activity: Activity, val questionFormat: MutableState<TextFieldValue>, val isListening: Ref.BooleanRef, val isCheck: MutableState<TextFieldValue>, val eventSink: TodoListViewModel, val reminder: MutableState<Boolean>, val checkAttachment: MutableState<Boolean>, val jsonobject: MutableState<Boolean>, val jsonlabel: MutableState<TextFieldValue>, val showSheet: MutableState<TextFieldValue>, val callback: ActionCallback, val repository: AccessController) : Function0<Unit> {
    override fun invoke(): Unit {
        // Saving needs a non-blank question and an answer or a video, unless no web video is selected
        if (!(questionTodo.value.text.trim().length > 0 && (answerTodo.value.text.isNotEmpty() || viewModelState.value.addVideoTodoUriString.isNotEmpty() || viewModelState.value.addVideoTodoUriString != "") || !viewModelState.value.isWebVideoSelected)) {
            // Reaching here means either the question is blank, or the answer and the video URI
            // are both empty; e.g. a question of "   " trims to empty and shows the addDuration
            // toast.
            if (questionTodo.value.text.trim().isEmpty()) {
                ToastUtils.show(activity, R.string.addDuration, activity, 1)
            } else {
                if (answerTodo.value.text.isEmpty() && viewModelState.value.addVideoTodoUriString.isEmpty()) {
                    ToastUtils.show(activity, R.string.hint, activity, 1)
                }
            }
        } else {
            val job: Job = scope.launch {
                SaveTodoEffect(viewModelState, questionFormat, isListening, answerTodo, isCheck, questionTodo, eventSink, activity, reminder)
            }
            // invokeOnCompletion runs this handler however the job ends, whether normally, by
            // failure or by cancellation, and the cause is ignored.
            job.invokeOnCompletion { _ ->
                val iCanReset: Boolean = viewModelState.value.canReset
                // When canReset is false, every input field and the listening flag are cleared,
                // and the date, time, web-video and page info are reset before ShowSheetEffect
                // runs.
                if (!iCanReset) {
                    questionTodo.value = TextFieldValue("")
                    questionFormat.value = TextFieldValue("")
                    answerTodo.value = TextFieldValue("")
                    isCheck.value = TextFieldValue("")
                    // isListening is a plain Ref, not Compose state, so clearing it triggers no
                    // recomposition.
                    isListening.element = false
                    eventSink.sendAction(TodoViewAction.ChangeWebVideoSignal(false))
                    checkAttachment.value = false
                    eventSink.sendAction(TodoViewAction.UpdateSignal())
                    eventSink.sendAction(TodoViewAction.ScrollSignal(true))
                    eventSink.sendAction(TodoViewAction.UpdateDate(""))
                    eventSink.sendAction(TodoViewAction.UpdateTime(""))
                    eventSink.sendAction(TodoViewAction.ResetWebPageInfo)
                    jsonobject.value = false
                    scope.launch {
                        ShowSheetEffect(jsonlabel, reminder)
                    }
                } else {
                    eventSink.sendAction(TodoViewAction.UpdateSignal())
                    eventSink.sendAction(TodoViewAction.UpdateTime(""))
                    eventSink.sendAction(TodoViewAction.ResetWebPageInfo)
                    eventSink.sendAction(TodoViewAction.EditSignal(false))
                    eventSink.sendAction(TodoViewAction.CloneSignal(false))
                    scope.launch {
                        DismissSheetEffect(showSheet, callback, repository)
                    }
                }
            }
        }
    }

}

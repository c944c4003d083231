package app.todo.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import alarm.ui.AlarmPermissionAlert
import app.editplan.ScreenEffectHandler
import app.serial.DividerComposable
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

@androidx.compose.runtime.Composable()
fun ColorTimerContent(clickDistance: Long, viewModelState: State<TodoListUiState>, eventSink: TodoListViewModel, allowClick: Boolean, timerJob: MutableState<Any?>) : Unit {
    val showDialog: Float = 300f
    // Throws if the project's colorRandom is null.
    val themeColor = DividerComposable.toColor(viewModelState.value.projectSingle.colorRandom!!)
    // Keyed on eventSink only, so both handlers survive recomposition, and a new timerJob object
    // alone won't rebuild them.
    val onChange: ScreenEffectHandler = remember(eventSink) {
        val appPercentage: ScreenEffectHandler = ScreenEffectHandler(4, eventSink, timerJob)
        appPercentage
    }
    val viewModel: FilesEvent = remember(eventSink) {
        val twistParser: FilesEvent = FilesEvent(eventSink, timerJob)
        twistParser
    }
    val timeJson: String = viewModelState.value.todoSingleLive.timeValue
    // Color(ULong) reads clickDistance as packed color bits, not as separate channels; the cast
    // requires ScreenEffectHandler to be an (Int, Int) -> Unit.
    AlarmPermissionAlert(showDialog, Color(clickDistance.toULong()), themeColor, onChange as (Int, Int) -> Unit, viewModel, timeJson, allowClick)
}

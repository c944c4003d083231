package app.todo.date

import alarm.ui.DatePickerContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import java.text.SimpleDateFormat
import java.util.Locale

/** The reminder's date picker: the picked day goes to the view model as yyyy-MM-dd. */
@Composable
fun TodoDatePickerContent(
    accentColor: Color,
    viewModel: TodoListViewModel,
    showDateDialog: MutableState<Boolean>,
    uiState: State<TodoState>,
    useThemeColor: Boolean,
) {
    DatePickerContent(
        uiState.value.dateValue,
        { millis ->
            viewModel.onEvent(TodoViewAction.SetDate(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis)))
            showDateDialog.value = false
        },
        { showDateDialog.value = false },
        System.currentTimeMillis(),
        useThemeColor,
        accentColor,
    )
}

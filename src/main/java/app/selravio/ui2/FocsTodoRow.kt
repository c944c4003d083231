package app.selravio.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/** One row of FocsTodoList: the todo's name, struck through when done; a tap flips [toggleState]. */
@Composable
fun FocsTodoRow(
    item: Any,
    uiState: State<TodoState>,
    viewModel: TodoListViewModel,
    toggleState: MutableState<Boolean>
) {
    val todo = item as Todo
    Text(
        text = todo.todoName,
        color = ThemeLocals.colors.current.textColor,
        textDecoration = if (todo.done) TextDecoration.LineThrough else null,
        modifier = Modifier.fillMaxWidth().clickable { toggleState.value = !toggleState.value }.padding(10.dp)
    )
}

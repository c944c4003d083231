package chatitem

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.todo.viewmodel.TodoState

/** The list's first item: room for the bar that covers the top of the project page. */
@Composable
fun ItemRowContent(uiState: State<TodoState>) = Spacer(Modifier.height(uiState.value.topBarPadding))

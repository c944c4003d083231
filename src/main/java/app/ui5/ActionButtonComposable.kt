package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState

/**
 * One choice of the insert sheet: its icon with the label below. A locked choice runs [onClick]
 * only for a subscriber (see [SubscriptionGate]); otherwise it asks the user to subscribe.
 */
@Composable
fun ActionButtonComposable(
    iconRes: Int,
    text: String,
    colors: ThemeColors,
    isLocked: Boolean = false,
    uiState: State<TodoState>? = null,
    todoListViewModel: TodoListViewModel? = null,
    onClick: () -> Any?,
) = ProfileActionButton(
    iconResId = iconRes,
    methodName = text,
    colors = colors,
    checkSubscription = isLocked,
    state = uiState,
    viewModel = todoListViewModel,
    onClick = { onClick() },
)

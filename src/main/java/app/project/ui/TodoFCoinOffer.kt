package app.project.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.blocker.ui4.ActionTask
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui4.FCoinOfferContent

/** The todo list's insufficient F-coin offer, for the list's pending subscription type. */
@Composable
fun PlanItemLambda(colors: ThemeColors, context: Context, viewModel: TodoListViewModel, uiState: State<TodoState>) {
    val close = ActionTask(viewModel, 7)
    FCoinOfferContent(colors, context, uiState.value.intentSubscriptionType, uiState.value.backSubscriptionStatus, close)
}

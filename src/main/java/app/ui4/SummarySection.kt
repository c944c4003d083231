@file:JvmName("SummarySection")
package app.ui4

import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoListViewModel
import app.callbacks2.FeedBackDialogContent
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.dialog.ProjectDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

/**
 * Renders [ProjectDialog.Content] for the todo list.
 *
 * @param isEnabled Passed on as the enabled flag; also picks the background color
 * @param uiState Todo list UI state
 * @param viewModel ViewModel for summary dispatch
 */
@Composable
fun renderSummaryButton(
    isEnabled: Boolean,
    uiState: State<TodoState>,
    viewModel: TodoListViewModel
) {
    val appTheme = ThemeLocals.LocalColors.current
    // Chosen once on first composition; not updated when isEnabled changes later
    val backgroundState = remember {
        // If isEnabled is false on first composition, this stays appTheme.background; if it is
        // true, this stays appTheme.surface. The enabled flag below still follows isEnabled on
        // every call.
        mutableStateOf(if (!isEnabled) appTheme.background else appTheme.surface)
    }
    ProjectDialog.Content(
        text = AppUtils.getStringResource(2131886972),
        textColor = AppUtils.getStringResource(2131887212),
        backgroundColor = backgroundState.value,
        onClick = remember(viewModel) {
            // The handler is keyed on viewModel, so the same object is reused across
            // recompositions until a different view model is passed.
            SummaryAction(viewModel, 0)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = androidx.compose.ui.Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = FeedBackDialogContent(1, uiState, appTheme),
    )
}

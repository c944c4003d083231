/*
 * Shows a confirm dialog that offers to open the project's link. Its accent color comes from the
 * theme in light mode and otherwise from the project's own color. Confirming runs the view model's
 * back-navigation handler, and dismissing closes the link dialog.
 */
package app.selravio.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import app.dialog.ConfirmDialog
import app.icons.DefaultColors
import app.icons.ThemeLocals
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.dismissProjectLinkDialog
import app.todo.viewmodel.onNavigateBackHandle
import app.todo.viewmodel.projectUrl
import app.todo.viewmodel.windowForegroundStatus
import app.util.toColor

@Composable
fun Banner(
    uiState: State<TodoState>,
    viewModel: TodoListViewModel,
    isLightMode: Boolean,
    roSecond: Long = DefaultColors.defaultColor
) {

    val ctx = LocalContext.current
    val colors = ThemeLocals.colors.current
    // In dark mode, if there is no project or no project color, the accent falls back to roSecond.
    val bar = if (isLightMode) colors.secondary() else (uiState.value.projectSingle?.colorRandom?.toColor() ?: roSecond)

    val title = stringResource(R.string.hint)
    val content = stringResource(R.string.confirm)
    val okTitle = stringResource(R.string.go_fcs_url_of_project, uiState.value.projectUrl)
    // The remember keys are the State holder, not its value, so the lambda is kept across
    // recompositions and reads windowForegroundStatus only when tapped.
    val onOk: () -> Unit = remember(uiState, ctx, viewModel) {
        {
            viewModel.run {
                windowForegroundStatus.value.let {
                    onNavigateBackHandle(it, ctx, true)
                }
            }
        }
    }
    val onDismiss: () -> Unit = remember(viewModel, uiState) {
        {
            viewModel.dismissProjectLinkDialog(uiState.value)
        }
    }

    ConfirmDialog(
        title = title,
        content = content,
        onOkClick = onOk,
        onDismiss = onDismiss,
        okTitle = okTitle,
        color = bar,
        onSecondary = isLightMode,
    )
}

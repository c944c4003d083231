@file:JvmName("ActionSections")

package app.ui4

import app.project.ui.PlanItemLambda
import app.todo.viewmodel.TodoState
import app.callbacks2.ActionRunner
import app.projects.dialog.SendOptionEventAction
import app.projects.dialog.DialogContentLambda
import ai.chat.ui.SendStartupLambda
import ai.chat.actions.SyntaxHighlightLambda
import app.blocker.ui4.ActionTask
import app.blocker2.ThunkDispatch
import app.ui.state.SettingsContent
import app.plans.viewmodel.PlansViewModel
import app.icons.ThemeLocals
import ai.chat.viewmodel.AIChatsViewModel
import app.projects.importing.ProjectListViewModel
import app.todo.viewmodel.TodoListViewModel
import focs.explorer.viewmodel.TodoDetailViewModel
import focs.explorer.viewmodel.FocsExplorerState
import app.notes.viewmodel.NoteEditorViewModel
import app.resources.AppUtils
import app.dialog.ProjectDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Renders [ProjectDialog.Content] for [PlansViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param uiState Current UI state
 * @param viewModel ViewModel for action dispatch
 */
@Composable
fun renderPrimaryButton(
    isEnabled: Boolean,
    uiState: State<*>,
    viewModel: PlansViewModel
) {
    // This is read during composition and handed to the content lambda, so the button background
    // and its content use the same color set.
    val colors = ThemeLocals.LocalColors.current
    // The content composable receives the context as an argument.
    val context = LocalContext.current
    // Text, size, shape and alignment are identical across all six render functions in this file.
    // Only onClick and content differ, so a layout change has to be repeated in each of them.
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The handler is keyed on viewModel. Recompositions reuse the same handler object, and
            // a new one is built only when viewModel no longer equals the previous one.
            ThunkDispatch(viewModel, 5)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            SettingsContent(
                colors = colors,
                context = context,
                viewModel = viewModel,
                uiState = uiState
            ).invoke(currentComposer, 0)
        },
    )
}

/**
 * Renders [ProjectDialog.Content] for [AIChatsViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param uiState Current UI state
 * @param viewModel ViewModel for action coordination
 */
@Composable
fun renderSecondaryButton(
    isEnabled: Boolean,
    uiState: State<*>,
    viewModel: AIChatsViewModel
) {
    // This is the same theme lookup as in renderPrimaryButton. The colors feed both the background
    // and the content.
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The handler is rebuilt only for a different viewModel. Otherwise the same handler
            // object survives every recomposition.
            SendStartupLambda(viewModel, 1)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            AIChatsContent(
                colors = colors,
                context = context,
                viewModel = viewModel,
                uiState = uiState
            )
        },
    )
}

/**
 * Renders [ProjectDialog.Content] for [NoteEditorViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param uiState Current UI state
 * @param viewModel ViewModel for action coordination
 */
@Composable
fun renderTertiaryButton(
    isEnabled: Boolean,
    uiState: State<*>,
    viewModel: NoteEditorViewModel
) {
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The handler is keyed on viewModel alone, so changes to isEnabled or uiState
            // recompose without creating a new handler.
            ActionRunner(viewModel, 5)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            SyntaxHighlightLambda(
                colors = colors,
                context = context,
                viewModel = viewModel,
                uiState = uiState
            )
        },
    )
}

/**
 * Renders [ProjectDialog.Content] for [ProjectListViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param isEditing Not read here
 * @param viewModel ViewModel for action dispatch
 */
@Composable
fun renderOutlinedButton(
    isEnabled: Boolean,
    isEditing: MutableState<Boolean?>,
    viewModel: ProjectListViewModel
) {
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    // Unlike the other functions here, the content gets no UI state. It works only from colors,
    // context and viewModel.
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The handler survives recomposition and is replaced only when viewModel no longer
            // equals the previous one.
            SendOptionEventAction(viewModel, 2)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            DialogContentLambda(
                colors = colors,
                context = context,
                viewModel = viewModel
            )
        },
    )
}

/**
 * Renders [ProjectDialog.Content] for [TodoListViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param uiState Todo list UI state
 * @param viewModel ViewModel for action coordination
 */
@Composable
fun renderIconButton(
    isEnabled: Boolean,
    uiState: State<TodoState>,
    viewModel: TodoListViewModel
) {
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The handler is keyed on viewModel only. Updates to uiState reach the content lambda
            // without rebuilding this handler.
            ActionTask(viewModel, 7)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            PlanItemLambda(
                colors = colors,
                context = context,
                viewModel = viewModel,
                uiState = uiState
            )
        },
    )
}

/**
 * Renders [ProjectDialog.Content] for [TodoDetailViewModel] in the theme's primary color.
 *
 * @param isEnabled Passed on as the enabled flag
 * @param uiState FOCs explorer UI state
 * @param viewModel ViewModel for action dispatch
 */
@Composable
fun renderBannerButton(
    isEnabled: Boolean,
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel
) {
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    // uiState is passed down as a State and its value is never read here, so this function does
    // not subscribe to its changes.
    ProjectDialog.Content(
        backgroundColor = colors.primary,
        text = AppUtils.getStringResource(2131886258),
        textColor = AppUtils.getStringResource(2131886407),
        onClick = remember(viewModel) {
            // The same caching rule applies as for the other buttons: there is one handler per
            // viewModel.
            TodoDetailAction(viewModel, 0)
        },
        hasProperties = true,
        showIcon = false,
        showDivider = true,
        textSize = 18,
        enabled = isEnabled,
        clickable = true,
        alignment = Alignment.Start,
        maxLines = 5,
        backgroundShape = 10.dp,
        elevation = 0.dp,
        content = {
            TodoDetailContent(
                colors = colors,
                context = context,
                viewModel = viewModel,
                uiState = uiState
            )
        },
    )
}

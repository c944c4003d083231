package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.colors.parseColor
import app.files.ui.projectColor
import app.compose.screen.AppendicesScreen
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui5.AnimatedBannerContent
import app.ui5.AnimatedVcContent
import app.ui5.AnimatedFooterContent
import app.ui5.CreationMethod
import app.ui5.ProfileContent
import app.ui5.SelectAddFileMethod
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/** The chat screen's add button: toggles the options menu. */
@Composable
fun ChatFloatingButton(
    state: State<TodoState>,
    chatState: State<FilesState>,
    showOptions: MutableState<Boolean>,
    isDark: Boolean,
    theme: ThemeColors,
    viewModel: TodoListViewModel,
    items: MutableState<MutableList<Todo>>,
    controller: AccessController
) {
    FloatingActionButton(onClick = { showOptions.value = !showOptions.value }, backgroundColor = theme.background()) {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_tasks), tint = theme.text())
    }
}

/** The chat screen's body: the project's tab pager (to-dos, notes, plans, AI chats, files, restrictions). */
@Composable
fun ChatContent(
    padding: PaddingValues,
    theme: ThemeColors,
    state: State<TodoState>,
    chatState: State<FilesState>,
    primaryController: AccessController,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    viewModel: TodoListViewModel,
    secondaryController: AccessController,
    isDark: Boolean,
    filesViewModel: FilesViewModel,
    eventState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
    items: MutableState<MutableList<Todo>>,
    projectId: MutableState<String>,
    showOptions: MutableState<Boolean>
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        AppendicesScreen(state, chatState, parseColor(state.value.projectColor).value.toLong(), true, projectId.value, viewModel,
            filesViewModel, eventState, eventViewModel, secondaryController)
    }
    TodoInsertSheet(state, showOptions, primaryController, viewModel, theme, filesViewModel, projectId.value)
}

/**
 * The add button's sheet: first the insert choices (to-dos, notes, AI chat, plan, files), then the
 * to-do method picker or the file method page, and the manual or AI to-do form once one is picked.
 */
@Composable
fun TodoInsertSheet(
    state: State<TodoState>,
    showOptions: MutableState<Boolean>,
    controller: AccessController,
    viewModel: TodoListViewModel,
    theme: ThemeColors,
    filesViewModel: FilesViewModel,
    projectId: String
) {
    // The insert choices stay composed, with no size and hidden from accessibility, while the sheet
    // is closed: a choice closes the sheet and then opens its editor from the choices' own coroutine
    // scope, which ends with them.
    Box(if (showOptions.value) Modifier.fillMaxSize() else Modifier.size(0.dp).clipToBounds().clearAndSetSemantics {}, contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().background(theme.background())) {
            AnimatedVisibility(state.value.creationMethod == CreationMethod.SelectOptions) {
                with(AnimatedBannerContent(state, showOptions, controller, viewModel)) { invoke() }
            }
            // A tapped to-do opens the manual form to edit it, which opens the sheet.
            if (showOptions.value || state.value.isEditing) {
                AnimatedVisibility(state.value.creationMethod == CreationMethod.AIInput) {
                    with(AnimatedVcContent(viewModel, showOptions, state, controller, state.value.fromWidget)) { invoke() }
                }
                AnimatedVisibility(state.value.creationMethod == CreationMethod.ManualInput) {
                    with(AnimatedFooterContent(viewModel, showOptions, state, controller, state.value.fromWidget)) { invoke() }
                }
                if (state.value.creationMethod == CreationMethod.SelectTodoMethod) {
                    ProfileContent(viewModel, state)
                }
                if (state.value.creationMethod == CreationMethod.SelectAddFileMethod) {
                    SelectAddFileMethod(viewModel, state, filesViewModel, projectId, showOptions, controller)
                }
            }
        }
    }
}

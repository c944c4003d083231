/*
 * Builds the sheet that creates a project or edits an existing one. It keeps the form state (name,
 * category, chosen color, loading flag) and copies the edited project into that state when
 * editSignal turns true. It derives a category list and a highlight color for the submit control.
 * It passes all of this to PickerContent for layout. On submit it checks the trimmed name, the
 * category and the color, waits 500 ms, then sends Insert with a new Project or Update with the
 * mutated live one, and finally calls onProjectSubmitted.
 */
package app.ui.dialog

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.bottomsheet.AccessController
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.icons.DefaultColors
import app.icons.ThemeLocals
import app.colors.toColor
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet for inserting a new project or editing the one held by [uiState].
 *
 * @param homeUIState Home-level state; opening the sheet focuses the first field.
 * @param uiState Project-level state with the project list, editing mode and edited project.
 * @param homeViewModel View model for home actions.
 * @param projectViewModel View model for project creation and updates.
 * @param modalBottomSheetState Host state used to dismiss the sheet.
 */
@Composable
fun InsertProjectBottomSheet(
    homeUIState: State<HomeState>,
    uiState: State<ProjectState>,
    homeViewModel: HomeViewModel,
    projectViewModel: ProjectListViewModel,
    modalBottomSheetState: AccessController
) {

    // The cast requires the composition to be hosted directly in an Activity; any other context
    // type throws ClassCastException.
    val context = LocalContext.current as Activity
    val colors = ThemeLocals.current

    // Form fields collected by [InsertWithNameText]
    val name = remember { mutableStateOf(TextFieldValue("")) }
    val category = remember { mutableStateOf(TextFieldValue("")) }
    val color = remember { mutableStateOf<RandomColor?>(null) }
    // Keyed on color.value, so each new pick rebuilds this state from that color; with no color
    // chosen it falls back to the theme's primary color.
    val colors1 = remember(color.value) {
        mutableStateOf(color.value?.toColor() ?: colors.primary)
    }

    // Set to true when a valid submit starts and passed to PickerContent, so the picker can
    // reflect the pending 500 ms delay.
    val isLoading = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    val keyboardController = LocalSoftwareKeyboardController.current

    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }
    val focusRequesterTwo = remember { FocusRequester() }

    val interactionSourceTwo = remember { MutableInteractionSource() }

    // Keyed on the flag, so focus is requested each time it becomes true; a change to false runs
    // the effect but does nothing.
    LaunchedEffect(key1 = homeUIState.value.openInsertProjects) {
        if (homeUIState.value.openInsertProjects) {
            focusRequester.requestFocus()
        }
    }

    // Fill the form with the project being edited
    LaunchedEffect(uiState.value.editSignal) {
        // A project without a category gets an empty field; a null name or color makes these
        // assertions throw.
        if (uiState.value.editSignal) {
            val project = uiState.value.projectLive
            category.value = TextFieldValue(project.category.orEmpty())
            name.value = TextFieldValue(project.projectName!!)
            // colors1 is set before color; the color change then re-keys colors1 with the same
            // value.
            colors1.value = project.colorRandom!!.toColor()
            color.value = project.colorRandom!!
        }
    }

    val categoryListData = remember(uiState.value.projectListLive) {
        // Null categories are kept here and dropped when categoryData is built.
        mutableStateOf(uiState.value.projectListLive.map { it.category })
    }

    // Categories of existing projects first, then the predefined ones, without duplicates
    val categoryData = remember(categoryListData.value) {
        // Example: project categories [Work, null, Work] and a resource array [Home, Work] give
        // [Work, Home].
        ArrayList<String>().apply {

            categoryListData.value.forEach {
                if (!this.contains(it) && it != null) {
                    add(it)
                }
            }

            context
                .resources
                .getStringArray(R.array.project_category)
                .forEach {
                    if (!this.contains(it)) {
                        add(it)
                    }
                }

        }
    }

    // Only name and category decide this highlight; a missing color is caught only inside submit.
    val validateSubmit = remember(name.value.text, category.value.text) {
        mutableStateOf(
            if (
                name.value.text.trim().isNotEmpty() &&
                category.value.text.trim().isNotEmpty()
            ) {

                DefaultColors.primary

            } else {
                colors.surface
            }
        )
    }

    // Back key closes the sheet
    val onKeyEvent: (KeyEvent) -> Boolean = {
        if (it.key == Key.Back) {
            // The handler returns false in every case, so the Back event is never marked as
            // consumed.
            coroutineScope.launch {
                dismissInsertProject(homeViewModel, modalBottomSheetState, keyboardController, projectViewModel)
            }
        }
        false
    }

    // Validates the form, then inserts or updates the project after a short delay
    val submit: () -> Unit = {
        if (
            name.value.text.trim().isNotEmpty() &&
            category.value.text.trim().isNotEmpty() &&
            color.value != null
        ) {
            // Set before the coroutine starts so loading is visible during the delay.
            isLoading.value = true
            coroutineScope.launch {
                delay(500)
                // editSignal is read after the delay, so the branch follows the state at that
                // moment, not at the tap.
                if (!uiState.value.editSignal) {
                    name.value.let {

                        // A new project starts unflagged, with every counter at zero, no table
                        // name and the submit time as its timestamp.
                        val project = Project(
                            projectName = it.text.trim(), trash = false, archive = false, done = false, pin = false,
                            unTick = 0, instantTaskNumber = 0, tick = 0, todoListTableName = null,
                            category = category.value.text.trim(),
                            colorRandom = color.value,
                            timeStamp = System.currentTimeMillis()
                        )

                        projectViewModel.onEvent(UiEvent.Insert(project))
                    }
                } else {
                    val project = uiState.value.projectLive
                    project.projectName = name.value.text.trim()
                    project.category = category.value.text.trim()
                    project.colorRandom = color.value
                    project.todoListTableName = null
                    projectViewModel.onEvent(UiEvent.Update(project))
                }
            }.invokeOnCompletion {
                // invokeOnCompletion also fires if the job is cancelled or fails, so this runs
                // even when no event was sent.
                onProjectSubmitted(projectViewModel, homeViewModel)
            }
        } else {
            // Only the first failing check is reported, in the order name, category, color.
            if (name.value.text.trim().isEmpty()) {
                Toast.makeText(context, context.getString(R.string.enter_text), Toast.LENGTH_LONG).show()
            } else if (category.value.text.trim().isEmpty()){
                Toast.makeText(context, context.getString(R.string.project_category_not_provided), Toast.LENGTH_LONG).show()
            }else if (color.value == null) {
                Toast.makeText(context, context.getString(R.string.enter_color), Toast.LENGTH_LONG).show()
            }
        }
    }

    // Selection handles use the accent color, and selected text is highlighted with the same color
    // at 30% alpha.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.accent,
            backgroundColor = colors.accent.copy(alpha = 0.3f)
        )
    ) {
        // The MutableState holders are passed as they are, so edits made inside PickerContent
        // update the state that submit reads.
        PickerContent(
            coroutineScope, homeViewModel, modalBottomSheetState, keyboardController, projectViewModel,
            interactionSource, colors, uiState, context, name, focusRequester, interactionSourceTwo,
            focusRequesterTwo, category, color, isLoading, categoryData, colors1, validateSubmit
        )
    }

}

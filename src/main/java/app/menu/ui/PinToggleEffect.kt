/*
 * Flips the live project's pin flag in place, sends that same project object to the view model as
 * an update event, then suspends until the bottom sheet has finished hiding.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent

public suspend fun PinToggleEffect(
    state: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    modalSheetState: SheetState,
): Unit {
    val projectLive = state.value.projectLive
    projectLive.pin = !projectLive.pin
    viewModel.onEvent(UiEvent.Update(state.value.projectLive))
    modalSheetState.hide()
}

package app.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material.ModalBottomSheetState
import app.home.state.HomeViewModel
import app.menu.ui.ProjectOptionsMenu
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** The project home's options sheet for the selected project in [showSheet]: the projects' ProjectOptionsMenu. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BottomSheetContent(
    showSheet: State<ProjectState>,
    sheetState: ModalBottomSheetState,
    presenter: HomeViewModel,
    actions: ProjectListViewModel,
    state: State<*>,
    viewModel: EventSystemViewModel,
) = ProjectOptionsMenu(showSheet, sheetState, presenter, actions, state as State<EventSystemState>, viewModel)

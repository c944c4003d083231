package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.icons.ThemeColors
import app.menu.ui.ProjectOptionsMenu
import app.progress.LoadingIndicator
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.currentComposer

/**
 * Bar of the project home's selection mode (AnimatedSheetContent): close, select all or none of the
 * shown [projects], and archive or delete the selection (each asks first in the event dialog).
 */
@Composable
fun EventScreen(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    projectState: State<ProjectState>,
    eventState: State<EventSystemState>,
    projects: List<Project>
) = AnimatedSheetContent(eventSystemViewModel, scope, projectState, eventState, projects)(null, currentComposer, 0)

/** The project home's options sheet for the selected project: the projects' ProjectOptionsMenu. */
@Composable
fun HomeBottomSheet(
    homeUIState: State<HomeState>,
    projectState: State<ProjectState>,
    sheetState: ModalBottomSheetState,
    homeViewModel: HomeViewModel,
    projectViewModel: ProjectListViewModel,
    eventState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) = ProjectOptionsMenu(projectState, sheetState, homeViewModel, projectViewModel, eventState, eventSystemViewModel)

/**
 * A loading indicator over the project home while its interface reloads; it closes itself through
 * [show] after a short moment.
 */
@Composable
fun LoadingDialog(isDark: Boolean, show: MutableState<Boolean>) {
    val colors = ThemeColors.of(isDark)
    LaunchedEffect(Unit) {
        delay(1000)
        show.value = false
    }
    Dialog(onDismissRequest = {}) {
        Box(Modifier.clip(RoundedCornerShape(12.dp)).background(colors.cardColor).padding(24.dp)) {
            LoadingIndicator(Modifier.size(40.dp), colors.primary)
        }
    }
}

package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.menu.ui.ProjectOptionsMenu
import app.progress.LoadingIndicator
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Bar of the project home's selection mode: close, the number of selected projects, select all or
 * none of the shown [projects], and archive or delete the selection (each asks first in the event
 * dialog).
 */
@Composable
fun EventScreen(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    projectState: State<ProjectState>,
    eventState: State<EventSystemState>,
    projects: List<Project>
) {
    val colors = LocalThemeColors.current
    val selected = eventState.value.eventList
    val ids = projects.map { it.id.toString() }
    val allSelected = ids.isNotEmpty() && selected.containsAll(ids)
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BarIcon(IconResource.Close.INSTANCE.resId, stringResource(R.string.close)) {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
        AppText(selected.size.toString(), Modifier.weight(1f).scaledPadding(horizontal = 12.dp), 18, FontWeight.Bold, colors.text)
        BarIcon(IconResource.SelectAll.INSTANCE.resId, null) {
            eventSystemViewModel.onEvent(if (allSelected) FocsEvent.RemoveItemAll else FocsEvent.AddItemAll(ids))
        }
        if (selected.isNotEmpty()) {
            BarIcon(IconResource.Archive.INSTANCE.resId, stringResource(R.string.archive)) {
                eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
            }
            BarIcon(IconResource.Trash.INSTANCE.resId, stringResource(R.string.delete)) {
                eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
            }
        }
    }
}

@Composable
private fun BarIcon(resId: Int, description: String?, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = LocalThemeColors.current.text
    )
}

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
